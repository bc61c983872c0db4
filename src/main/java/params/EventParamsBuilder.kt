/*
 * Collects string key-value pairs and turns them into an Android Bundle.
 */
package params

import android.os.Bundle

/**
 * Collects string parameters for a Firebase event; a later put with the same key replaces the
 * earlier value.
 */
class EventParamsBuilder {
    /**
     * LinkedHashMap keeps insertion order, so build writes keys in the order they were first put.
     */
    private val params = LinkedHashMap<String, String>()

    fun put(key: String, value: String) {
        params[key] = value
    }

    fun build(): Bundle = Bundle().apply {
        params.forEach { (key, value) -> putString(key, value) }
    }
}
