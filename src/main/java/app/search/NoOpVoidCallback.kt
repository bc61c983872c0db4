package app.search

/** Content type callback that always yields null */
internal object NoOpVoidCallback : (Any?) -> Nothing? {
    /**
     * Returning null gives every item one shared content type for reuse.
     */
    override fun invoke(item: Any?): Nothing? = null
}
