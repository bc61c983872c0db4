/*
 * Instance methods that forward to the agent's static API, so callers hold a replaceable object.
 */
package newrelic

import com.newrelic.agent.android.NewRelic

/**
 * Thin seam over the New Relic agent's static calls.
 */
class NewRelicWrapper {

    /**
     * Returns the agent's Boolean result unchanged.
     */
    fun setAttribute(key: String, value: String): Boolean = NewRelic.setAttribute(key, value)

    /**
     * Returns false when the agent could not record the event.
     */
    fun recordEvent(eventName: String, params: Map<String, Any>): Boolean =
        NewRelic.recordCustomEvent(eventName, params)
}
