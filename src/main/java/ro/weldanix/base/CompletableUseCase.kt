package ro.weldanix.base

import kotlinx.coroutines.withTimeout

/**
 * Base abstract class for use cases that perform work
 * which does not return any result. If the timeout is reached during
 * the execution of [doWork], the work is cancelled with a timeout exception
 */
abstract class CompletableUseCase<in P> {
    protected abstract suspend fun doWork(params: P)

    suspend operator fun invoke(
        params: P,
        timeoutMs: Long = defaultTimeoutMs
    ) {
        // If the timeout is reached, this throws TimeoutCancellationException and cancels doWork.
        return withTimeout(timeoutMs) {
            doWork(params)
        }
    }
}
