package app.session

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StarDataSessionStore {

    // Falls back to empty preferences when reading the store fails.
    class CatchReplaceCollector {
        suspend operator fun invoke(
            collector: FlowCollector<Preferences>,
            throwable: Throwable
        ) {
            collector.emit(emptyPreferences())
        }
    }

    class MappedFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Long> {

        override suspend fun collect(collector: FlowCollector<Long>) {
            // Each emitted Preferences snapshot is turned into one Long, so this flow emits
            // exactly once per upstream emission.
            flow.collect(MappedFlowCollector(collector))
        }

        class MappedFlowCollector(
            private val collector: FlowCollector<Long>
        ) : FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                // A missing key reads as 0L, so an absent value and a stored zero look the same
                // downstream.
                collector.emit(value[FavoriteViewEvent.longValueKey()] ?: 0L)
            }
        }
    }

    class IncrementCounterAction {
        suspend fun invokeWith(preferences: MutablePreferences) {
            val key = FavoriteViewEvent.counterKey()
            // An absent counter starts at 0, so the first call stores 1.
            val current = preferences[key] ?: 0
            preferences[key] = current + 1
        }
    }
}
