/*
 * One-off screen updates; its only case requests leaving the screen.
 */
package app.profilepicture

sealed class ProfileUpdate {
    data object NavigateBack : ProfileUpdate()
}
