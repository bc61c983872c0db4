/*
 * Holds the profile-picture-editing screen's state: a loading flag, off by default, and a bitmap
 * that is null by default.
 */
package ro.weldanix.ui.edit_profile_picture

import android.graphics.Bitmap
import androidx.compose.runtime.Stable
import app.ui.listitems.UiState

@Stable
data class EditProfilePictureState(
    val showLoading: Boolean = false,
    val profilePictureBitmap: Bitmap? = null
) : UiState
