/*
 * Declares an empty sealed class, which can never be instantiated directly.
 */
package app.placeorder

sealed class NonInstantiableBaseD
