package ro.weldanix.base.extensions

import kotlinx.coroutines.flow.FlowCollector

/** Forwards to [collector] only the values that are instances of [klass]. */
class FilterIsInstanceCollector<T>(private val collector: FlowCollector<T>,
                                   private val klass: Class<T>) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // isInstance is false for null, so null values are always dropped.
        if (klass.isInstance(value)) collector.emit(value as T)
    }
}
