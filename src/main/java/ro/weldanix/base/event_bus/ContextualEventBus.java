package ro.weldanix.base.event_bus;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Offers suspending emit alongside non-suspending tryEmit; events returns the flow that consumers
 * collect.
 */
public interface ContextualEventBus<Event> {
   Object emit(Event event, Continuation<? super Unit> continuation);

   void tryEmit(Event event);

   Flow<Event> events();
}
