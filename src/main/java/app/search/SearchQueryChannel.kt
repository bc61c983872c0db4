package app.search

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class SearchQueryChannel {
    /**
     * A rendezvous channel has no buffer, so trySend fails and the query is dropped unless a
     * collector is waiting.
     */
    private val channel = Channel<String>(Channel.RENDEZVOUS)

    fun submitQuery(query: String) {
        channel.trySend(query)
    }

    /**
     * Each query goes to only one collector.
     */
    fun queryFlow(): Flow<String> = channel.receiveAsFlow()
}
