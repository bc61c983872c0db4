package app.search

/**
 * Adapts a list into an index lookup, applying transform lazily on each call.
 */
class ListItemMapper<T, R>(
    private val transform: (T) -> R,
    private val items: List<T>
) : (Int) -> R {

    override fun invoke(index: Int): R = itemAt(index)

    /**
     * Applies the transform to the item at the specified index.
     */

    fun itemAt(index: Int): R {
        // Throws IndexOutOfBoundsException for an index outside zero until items.size.
        val rawItem = items[index]
        return transform(rawItem)
    }
}
