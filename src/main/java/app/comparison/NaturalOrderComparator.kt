/*
 * Compares with compareTo, and reversed returns the reverse-order singleton rather than a wrapper.
 */
package app.comparison

@PublishedApi
internal object NaturalOrderComparator : Comparator<Comparable<Any?>> {
    override fun compare(a: Comparable<Any?>, b: Comparable<Any?>): Int = a.compareTo(b)
    override fun reversed(): Comparator<Comparable<Any?>> = ReverseNaturalOrderComparator
}
