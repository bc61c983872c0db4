/*
 * Intents the favourite-label screen sends and the one-off effects it gets back: dismiss, or
 * submit a label and report it saved.
 */
package favoritelabel

/** The screen is closed without saving. */
data object DismissIntent : ScreenIntent()

/** Saves the address as a favourite under this label. */
data class SubmitLabelIntent(val label: String) : ScreenIntent()

data object DismissEffect : ScreenEffect()

/** The favourite was saved. */
data object AddedEffect : ScreenEffect()
