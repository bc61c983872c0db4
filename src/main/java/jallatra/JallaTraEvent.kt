package jallatra

/** One-shot events emitted by the view model to the screen. */
sealed class JallaTraEvent
