package app.placeorder

/**
 * Sealed with no subclasses, so no instance of this type can ever be created.
 */
sealed class NonInstantiableBase
