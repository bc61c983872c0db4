package app.profilepicture

/**
 * One-off side effects, such as dialogs, emitted on the effects flow.
 */
sealed class ProfileEffect
