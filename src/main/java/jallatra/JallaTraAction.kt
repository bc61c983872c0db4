package jallatra

/** User actions sent from [JallaTraScreen] to the view model. */
sealed class JallaTraAction
