/*
 * Wraps a suspending unit of work in a Flow that emits InvokeStarted, then InvokeSuccess once
 * doWork returns within the timeout; anything thrown while starting or working is emitted as
 * InvokeError instead of failing the flow.
 */
package ro.weldanix.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withTimeout

abstract class UseCase<in P> {

    protected abstract suspend fun doWork(param: P)

    operator fun invoke(
        param: P,
        timeoutMs: Long = defaultTimeoutMs,
    ): Flow<InvokeStatus> = flow {
        withTimeout(timeoutMs) {
            emit(InvokeStarted)
            doWork(param)
            emit(InvokeSuccess)
        }
    }.catch { throwable ->
        emit(InvokeError(throwable))
    }

}
