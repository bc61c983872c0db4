/*
 * One-off screen effects; its only case shows a dialog.
 */
package app.profilepicture

import app.ui.listitems.DialogArgs

sealed class ProfileEffect {
    data class ShowDialog(val dialog: DialogArgs) : ProfileEffect()
}
