/*
 * Bus for OrderLookupServiceState updates: one shared flow keeps the newest state, events()
 * exposes it read-only, and emit or tryEmit publish a new one.
 */
package ro.weldanix.base.event_bus;

import kotlinx.coroutines.flow.FlowKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import ro.weldanix.base.events.OrderLookupServiceState;

public final class OrderLookupServiceStateEventBus implements ContextualEventBus<OrderLookupServiceState> {

    /**
     * One replay slot with DROP_OLDEST, so each new state overwrites the last and publishing does
     * not suspend.
     */
    private final MutableSharedFlow _state = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    public OrderLookupServiceStateEventBus() {
        // Null seeds the cache, so collectors see null until the first real state arrives.
        _state.tryEmit(null);
    }

    @Override
    public Flow<OrderLookupServiceState> events() {
        _state.getReplayCache();
        return FlowKt.asSharedFlow(_state);
    }

    @Override
    public Object emit(OrderLookupServiceState state, Continuation<? super Unit> continuation) {
        Object emit = _state.emit(state, continuation);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    @Override
    public void tryEmit(OrderLookupServiceState state) {
        _state.tryEmit(state);
    }
}
