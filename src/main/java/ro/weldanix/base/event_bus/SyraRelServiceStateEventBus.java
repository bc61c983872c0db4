/*
 * Bus for SyraRelServiceState values: the latest state is replayed to each new collector of
 * events(), and emit or tryEmit replace it.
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

import ro.weldanix.base.events.SyraRelServiceState;

public final class SyraRelServiceStateEventBus implements ContextualEventBus<SyraRelServiceState> {

    /**
     * Replay one, no extra buffer, oldest dropped on overflow: holds one state at a time.
     */
    private final MutableSharedFlow<SyraRelServiceState> _state = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    public SyraRelServiceStateEventBus() {
        // Starts with null cached, so early collectors get null before any published state.
        _state.tryEmit(null);
    }

    @Override
    public Flow<SyraRelServiceState> events() {
        _state.getReplayCache();
        return FlowKt.asSharedFlow(_state);
    }

    @Override
    public Object emit(SyraRelServiceState state, Continuation<? super Unit> continuation) {
        Object emit = _state.emit(state, continuation);
        // Passes through the suspension marker, otherwise reports completion with Unit.
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    @Override
    public void tryEmit(SyraRelServiceState state) {
        _state.tryEmit(state);
    }
}
