/*
 * Invalid-session signal bus over a one-slot shared flow: emit and tryEmit push Unit into it, and
 * events() exposes it read-only.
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

public final class InvalidSessionEventBus implements ContextualEventBus<Unit> {
    /**
     * Replay one, no extra buffer, DROP_OLDEST: a new value overwrites the cached one, so emitting
     * never waits on slow collectors.
     */
    private final MutableSharedFlow _internalSharedFlow = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    public InvalidSessionEventBus() {
        // Seeds the cache with null, so a collector subscribing before any emit first receives
        // null.
        _internalSharedFlow.tryEmit(null);
    }

    @Override
    public Flow<Unit> events() {
        _internalSharedFlow.getReplayCache();
        return FlowKt.asSharedFlow(_internalSharedFlow);
    }

    @Override
    public Object emit(Unit value, Continuation<? super Unit> continuation) {
        Object emit = _internalSharedFlow.emit(value, continuation);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    @Override
    public void tryEmit(Unit value) {
        _internalSharedFlow.tryEmit(value);
    }
}
