/*
 * Holds profile display data: an optional bitmap that is null by default, and four text values
 * that start as empty strings.
 */
package ro.weldanix.ui.edit_profile

import android.graphics.Bitmap
import androidx.compose.runtime.Stable
import app.ui.listitems.UiState

@Stable
data class EditProfileState(
    val profilePictureBitmap: Bitmap? = null,
    val firstName: String = "",
    val lastName: String = "",
    val phoneNumber: String = "",
    val email: String = ""
) : UiState
