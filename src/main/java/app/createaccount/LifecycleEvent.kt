package app.createaccount

// Clasa sealed pentru evenimentele de lifecycle.
sealed class LifecycleEvent
