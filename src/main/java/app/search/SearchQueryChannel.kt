package app.search

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

class SearchQueryChannel {
    /**
     * A conflated channel keeps the latest query, so trySend always succeeds and an older
     * pending query is replaced while the collector is busy.
     */
    private val channel = Channel<String>(Channel.CONFLATED)

    fun submitQuery(query: String) {
        channel.trySend(query)
    }

    /**
     * Each query goes to only one collector.
     */
    fun queryFlow(): Flow<String> = channel.receiveAsFlow()
}
