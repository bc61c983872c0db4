package app.eventbus

import java.lang.reflect.Type
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ro.weldanix.analytics.api.Event
import ro.weldanix.analytics.api.context.TelemetryContext

/**
 * Handlers run on Dispatchers.Default, not the caller's thread, and this scope has no Job so the
 * collector is never cancelled.
 */
class EventBus(context: Any) : EventSink, CoroutineScope {
    private val owner = context
    private val handlers = ConcurrentHashMap<Class<*>, MutableList<Handler>>()

    // Seeded with null so the replay slot is occupied; nulls are filtered out below.
    private val events = MutableSharedFlow<Event?>(
        replay = 1,
        extraBufferCapacity = Channel.UNLIMITED,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
        .apply { tryEmit(null) }

    /**
     * Lookup is by exact runtime class, so handlers registered for a supertype never receive
     * subclass events.
     */
    init {
        launch {
            events
                .filterNotNull()
                .onEach { event ->
                    handlers[event.javaClass]
                        .orEmpty()
                        .forEach { handler -> handler.dispatch(event, owner) }
                }
                .collect()
        }
    }

    /**
     * With replay 1 and an unlimited extra buffer this never suspends or fails; unconsumed
     * events are kept until the collector processes them.
     */
    override fun post(event: Event) {
        events.tryEmit(event)
    }

    /**
     * Duplicate registrations are kept, so the same function can run twice per event.
     */
    @Suppress("UNCHECKED_CAST")
    fun <E> register(type: Class<E>, function: (E, TelemetryContext) -> Any?) {
        val handler = Handler(type) { event, owner -> function(event as E, owner as TelemetryContext) }
        // Atomic per type; the list is safe to iterate while handlers are being added.
        handlers.computeIfAbsent(type) { CopyOnWriteArrayList() }.add(handler)
    }

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default

    private class Handler(
        private val type: Type,
        private val function: (event: Any?, owner: Any?) -> Any?
    ) {
        fun dispatch(event: Any?, target: Any?) {
            function(event, target)
        }
    }
}
