package ui.editprofile

/**
 * Effects associated with this UI; are sent by the VIEWMODEL, and are processed by the VIEW
 */
sealed class EditProfileEffect
