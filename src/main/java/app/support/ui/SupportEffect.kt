package app.support.ui

import app.ui.listitems.DialogArgs

/**
 * One-off effects such as dialogs, sent separately from events and state.
 */
sealed class SupportEffect

/** Shows a dialog with these arguments. */
data class ShowDialog(val dialog: DialogArgs) : SupportEffect()
