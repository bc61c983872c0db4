/*
 * Adds Flow helpers: one maps invoke statuses to three suspending callbacks, the other narrows any
 * flow to one class by wrapping each downstream collector in FilterIsInstanceCollector.
 */
package ro.weldanix.base.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.base.InvokeError
import ro.weldanix.base.InvokeStarted
import ro.weldanix.base.InvokeStatus
import ro.weldanix.base.InvokeSuccess

suspend fun Flow<InvokeStatus>.collect(
        onSubscribe: suspend () -> Unit = {},
        onSuccess: suspend () -> Unit = {},
        onError: suspend (e: Throwable) -> Unit = {}) {
    // Each callback suspends collection until it returns, so statuses are handled one at a time in
    // arrival order.
    this.collect { status ->
        when (status) {
            is InvokeError -> onError.invoke(status.throwable)
            InvokeStarted -> onSubscribe.invoke()
            InvokeSuccess -> onSuccess.invoke()
        }
    }
}

fun <R> Flow<*>.filterIsInstance(klass: Class<R>): Flow<R> = object : Flow<R> {
    override suspend fun collect(collector: FlowCollector<R>) {
        this@filterIsInstance.collect(FilterIsInstanceCollector(collector, klass))
    }
}
