/*
 * Holds composable lambdas as shared single values. One shows the edit phone number screen title
 * in the large label style. Another renders EditPhoneNumberContent with a fixed number, no other
 * values and empty callbacks, for previewing. The background lambda wraps that same preview lambda
 * in a StarSurface painted with the theme's background colour.
 */
package ui.edit_phone_number

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.listitems.StarSurface
import app.ui.addresssearch.InputFieldState
import phoneinput.PhoneNumberInputFieldState
import ro.weldanix.R
import ro.weldanix.ui.edit_phone_number.EditPhoneNumberState
import ui.theme.labelLargeText

object ComposableSingletons {
    val titleLambda: @Composable () -> Unit = {
        labelLargeText(
            stringResource(R.string.edit_phone_number_screen_title)
        )
    }

    val previewLambda: @Composable () -> Unit = {
        val phoneNumber = "799999999"
        EditPhoneNumberContent(
            EditPhoneNumberState(
                phoneNumberInputFieldState = PhoneNumberInputFieldState(
                    inputFieldState = InputFieldState(
                        text = phoneNumber
                    )
                )
            ),
            null,
            {},
            {},
        )
    }

    private val backgroundLambda: @Composable () -> Unit = {
        StarSurface(
            color = MaterialTheme.colorScheme.background,
            content = previewLambda,
        )
    }
}
