package ro.weldanix.base

import kotlinx.coroutines.withTimeout

/**
 * Base abstract class for use cases that perform work and return a result
 * only if it's executed before the given timeout. After the timeout is reached,
 * [doWork] is cancelled with a timeout exception
 */
abstract class ResultUseCase<in P, R> {
    protected abstract suspend fun doWork(params: P): R

    suspend operator fun invoke(
        params: P,
        timeoutMs: Long = defaultTimeoutMs
    ): R {
        // If the timeout is reached, this throws TimeoutCancellationException instead of returning
        // a result.
        return withTimeout(timeoutMs) {
            doWork(params)
        }
    }
}
