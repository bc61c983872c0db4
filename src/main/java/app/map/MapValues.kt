/*
 * Presents a live view of a BuilderMap's values. Size, lookups, clearing and removals all go
 * straight to the backing map, and adding is rejected because a bare value has no key to store
 * under.
 */
package app.map

/**
 * A [MutableCollection] view of the values of a [BuilderMap]; adding elements is not supported.
 */
internal class MapValues<V>(private val backing: BuilderMap<*, V>) : AbstractMutableCollection<V>() {

    override val size: Int
        get() = backing.size

    override fun add(element: V) =
        throw UnsupportedOperationException()

    override fun addAll(elements: Collection<V>) =
        throw UnsupportedOperationException()

    override fun clear() =
        backing.clear()

    override fun iterator() =
        backing.valuesIterator()

    override fun remove(element: V) =
        backing.removeValue(element)

    /**
     * Checks the backing map's mutability first, then lets the inherited implementation remove
     * matching elements through the iterator.
     */
    override fun removeAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.removeAll(elements)
    }

    override fun retainAll(elements: Collection<V>): Boolean {
        backing.checkIsMutable()
        return super.retainAll(elements)
    }

    override fun contains(element: V): Boolean =
        backing.containsValue(element)

    override fun isEmpty(): Boolean =
        backing.isEmpty()
}
