/*
 * Holds at most one keyed result, since store clears earlier entries before adding.
 */
package app.navigation

class PendingResultStore {

    private val entries = mutableMapOf<String, Any?>()

    fun store(
        key: String,
        data: Any,
    ) {
        entries.clear()
        entries[key] = data
    }

    /**
     * A mismatched key returns null but still discards the stored result.
     */
    fun take(key: String): Any? = entries[key].also { entries.clear() }
}
