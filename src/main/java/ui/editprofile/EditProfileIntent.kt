package ui.editprofile

/**
 * Intents associated with this UI; are sent by the VIEW, and are processed by the VIEWMODEL
 */
sealed class EditProfileIntent
