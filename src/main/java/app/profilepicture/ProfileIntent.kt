package app.profilepicture

/**
 * Inputs the edit profile picture screen sends to the view model.
 */
sealed class ProfileIntent
