package payloads

/**
 * A mutable copy, so later changes to either map do not reach the other.
 */
fun Map<String, Any>.copyParams(): MutableMap<String, Any> = HashMap(this)

/**
 * Entries of other replace entries with the same key.
 */
fun Map<String, Any>.mergeParams(other: Map<String, Any>): Map<String, Any> = this + other
