package app.profilepicture

import android.net.Uri

/**
 * Inputs the edit profile picture screen sends to the view model.
 */
sealed class ProfileIntent {
    /** An image was picked from the gallery. */
    data class ImagePicked(val uri: Uri) : ProfileIntent()

    data object Delete : ProfileIntent()

    data object Close : ProfileIntent()
}
