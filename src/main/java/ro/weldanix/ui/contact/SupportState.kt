/*
 * Holds support contact details as string resource IDs rather than text, plus an email body that
 * starts empty.
 */
package ro.weldanix.ui.contact

import app.ui.listitems.UiState
import androidx.annotation.StringRes
import androidx.compose.runtime.Stable

@Stable
data class SupportState(
    @StringRes val phoneNumber: Int = app.utils.R.string.app_support_phone,
    @StringRes val email: Int = app.utils.R.string.app_support_email,
    val emailBody: String = "",
) : UiState
