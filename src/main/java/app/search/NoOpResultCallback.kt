package app.search

/** Content type callback for search results that always yields null */
internal object NoOpResultCallback : (Any?) -> Nothing? {
    /**
     * Returning null gives every result row one shared content type.
     */
    override fun invoke(result: Any?): Nothing? = null
}
