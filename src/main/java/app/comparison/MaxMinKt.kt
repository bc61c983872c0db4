/*
 * Folds a fixed first value with any varargs into a maximum or minimum, and with no extra values
 * returns the first.
 */
package app.comparison

import kotlin.math.max
import kotlin.math.min

/**
 * On a tie, a is returned.
 */
fun <T : Comparable<T>> maxOfComparable(a: T, b: T): T = if (a >= b) a else b


fun maxOfFloat(first: Float, vararg other: Float): Float {
    var result = first
    for (e in other) result = max(result, e)
    return result
}

fun maxOfInt(first: Int, vararg other: Int): Int {
    var result = first
    for (e in other) result = max(result, e)
    return result
}

fun minOfFloat(first: Float, vararg other: Float): Float {
    var result = first
    for (e in other) result = min(result, e)
    return result
}
