/*
 * Keeps composable lambdas in one object so each is built once. One shows the profile picture
 * label text, one renders the edit screen with a fresh default state and no-op handlers, and one
 * places that screen on a StarSurface.
 */
package app.profilepicture

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.listitems.StarSurface
import ro.weldanix.R
import ro.weldanix.ui.edit_profile_picture.EditProfilePictureState
import ui.theme.labelLargeText

/**
 * Holds the composable lambdas of the edit profile picture screen.
 * They are created once and reused across recompositions.
 */
object ComposableSingletons {
    val textLambda: @Composable () -> Unit = {
        labelLargeText(
            text = stringResource(id = R.string.profile_picture_text),
        )
    }

    /**
     * A new default EditProfilePictureState is built each time this lambda runs. The effect is
     * null and the handlers do nothing, so intents from the content change nothing.
     */
    val screenLambda: @Composable () -> Unit = {
        val viewState = EditProfilePictureState()
        EditProfilePictureContent(
            state = viewState,
            effect = null,
            onBack = {},
            onIntent = {},
        )
    }

    /**
     * Draws screenLambda as the surface content, using the theme's background color.
     */
    private val surfaceLambda: @Composable () -> Unit = {
        StarSurface(
            color = MaterialTheme.colorScheme.background,
            content = screenLambda
        )
    }
}
