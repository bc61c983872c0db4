/*
 * Generic bus whose events may be null: both emit paths and the events flow carry Event?.
 */
package ro.weldanix.base.event_bus



import kotlinx.coroutines.flow.Flow

/**
 * Offers suspending emit alongside non-suspending tryEmit; events returns the flow that consumers
 * collect.
 */
interface ContextualEventBus<Event> {
   suspend fun emit(event: Event?)

   fun tryEmit(event: Event?)

   fun events(): Flow<Event?>
}
