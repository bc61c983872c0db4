/*
 * Immutable snapshot of the profile screen's data. When a field is not given it defaults to an
 * empty string, null or an empty list, and the language is a string resource id.
 */
package ro.weldanix.ui.profile

import app.ui.listitems.UiState

import android.graphics.Bitmap

import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

import ro.weldanix.base.domain.model.Address

@Stable
data class ProfileState(
    val firstLastName: String = "",
    val profilePictureBitmap: Bitmap? = null,
    val phoneNumber: String = "",
    val email: String = "",
    val homeAddress: Address? = null,
    val workAddress: Address? = null,
    val otherAddresses: List<Address> = emptyList(),
    @StringRes val languagePreferenceNameResId: Int? = null,
) : UiState
