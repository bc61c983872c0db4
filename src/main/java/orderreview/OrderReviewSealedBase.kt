/*
 * Declares an empty sealed class; Kotlin keeps its subclasses within this package and module.
 */
package orderreview

sealed class OrderReviewSealedBase
