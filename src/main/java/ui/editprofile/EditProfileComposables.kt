/*
 * Holds the Compose lambdas for the edit-profile screen: a title that shows the edit_data string,
 * a preview that renders EditProfileContent from fixed sample data, and a private wrapper that
 * places that preview on a StarSurface with the theme's background color.
 */
package ui.editprofile

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.listitems.StarSurface
import ro.weldanix.R
import ro.weldanix.ui.edit_profile.EditProfileState
import ui.theme.labelLargeText

object EditProfileComposables {

    val titleComposable: @Composable () -> Unit = {
        labelLargeText(stringResource(R.string.edit_data))
    }

    /**
     * onIntent ignores every intent, so the preview reaches no view model.
     */
    val previewComposable: @Composable () -> Unit = {
        EditProfileContent(
            screenState = EditProfileState(
                firstName = "John",
                lastName = "Doe",
                phoneNumber = "0799 999 999",
                email = "preview.user@mail.example"
            ),
            onIntent = {}
        )
    }

    private val scaffoldComposable: @Composable () -> Unit = {
        StarSurface(
            color = MaterialTheme.colorScheme.background,
            content = previewComposable
        )
    }

}
