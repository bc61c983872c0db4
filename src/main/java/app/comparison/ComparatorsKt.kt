/*
 * Builds comparisons that run a chain of selector functions and return the first nonzero result,
 * with null ordered before any non-null value.
 */
package app.comparison

fun <T> comparing(vararg selectors: (T) -> Comparable<*>?): Comparator<T> {
    require(selectors.size > 0)
    return Comparator { a, b -> compareSelected(a, b, selectors) }
}

fun <T> compareValuesBy(a: T, b: T, vararg selectors: (T) -> Comparable<*>?): Int {
    require(selectors.size > 0)
    return compareSelectorsIn(a, b, selectors)
}

fun compareNullable(a: Comparable<Any?>?, b: Comparable<Any?>?): Int {
    // The same reference, including two nulls, compares equal, and a lone null sorts first.
    if (a === b) return 0
    if (a == null) return -1
    if (b == null) return 1
    return a.compareTo(b)
}

private fun <T> compareSelected(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int =
    compareSelectorsIn(a, b, selectors)

@Suppress("UNCHECKED_CAST")
private fun <T> compareSelectorsIn(a: T, b: T, selectors: Array<out (T) -> Comparable<*>?>): Int {
    for (selector in selectors) {
        // For example, with selectors age then name, equal ages give 0 so name decides, while
        // unequal ages return at once.
        val result = compareNullable(selector(a) as Comparable<Any?>?, selector(b) as Comparable<Any?>?)
        if (result != 0) return result
    }
    return 0
}

@Suppress("UNCHECKED_CAST")
fun <T : Comparable<T>> naturalOrder(): Comparator<T> = NaturalOrderComparator as Comparator<T>
