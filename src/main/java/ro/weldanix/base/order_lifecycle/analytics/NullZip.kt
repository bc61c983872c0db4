/*
 * Two- and three-argument helpers that run a block only when every argument is non-null, passing
 * them in as non-null types.
 */
package ro.weldanix.base.order_lifecycle.analytics

/**
 * Runs [block] with the values when none of them is null; otherwise returns null.
 */
internal inline fun <A : Any, B : Any, R> nullZipThen(a: A?, b: B?, block: (A, B) -> R): R? =
    if (a != null && b != null) block(a, b) else null

/**
 * Example: nullZipThen(5, null, 7) { a, b, c -> a + b + c } returns null without running the
 * block.
 */
internal inline fun <A : Any, B : Any, C : Any, R> nullZipThen(a: A?, b: B?, c: C?, block: (A, B, C) -> R): R? =
    if (a != null && b != null && c != null) block(a, b, c) else null
