/*
 * Log-out signal bus: a single-value replaying shared flow that emit and tryEmit write Unit into
 * and events() hands out read-only.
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

public final class LogOutEventBus implements ContextualEventBus<Unit> {

    /**
     * Holds only the latest signal; DROP_OLDEST replaces it rather than suspending emitters.
     */
    private final MutableSharedFlow _state = SharedFlowKt.MutableSharedFlow(1, 0, BufferOverflow.DROP_OLDEST);

    public LogOutEventBus() {
        // The initial null in the replay cache reaches every new collector until a real signal
        // replaces it.
        _state.tryEmit(null);
    }

    @Override
    public Flow<Unit> events() {
        _state.getReplayCache();
        return FlowKt.asSharedFlow(_state);
    }

    @Override
    public Object emit(Unit value, Continuation<? super Unit> continuation) {
        Object emit = _state.emit(value, continuation);
        return emit == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? emit : Unit.INSTANCE;
    }

    @Override
    public void tryEmit(Unit value) {
        _state.tryEmit(value);
    }
}
