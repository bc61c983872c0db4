/*
 * Turns a list and a transform into an index-based lookup that applies the transform to the item
 * at that index.
 */
package app.search

class IndexMappedFunction(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
