/*
 * Looks up items[index] and returns mapper's result for it; an out-of-range index throws.
 */
package app.search

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {

    fun itemAt(index: Int): Any? = mapper(items[index])

    override operator fun invoke(index: Int): Any? = itemAt(index)
}
