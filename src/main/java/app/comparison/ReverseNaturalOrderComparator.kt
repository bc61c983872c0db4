/*
 * Swaps the arguments to compareTo, and reversed returns the natural-order singleton.
 */
package app.comparison

@PublishedApi
internal object ReverseNaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = b.compareTo(a)
    override fun reversed(): Comparator<Comparable<Any?>> = NaturalOrderComparator
}
