/*
 * Sample composables that show the authentication options content with a default
 * AuthenticationOptionsState and no-op callbacks, drawn inside StarSurface with the theme
 * background colour.
 */
package app.authentication

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import app.ui.listitems.StarSurface
import ro.weldanix.R
import ro.weldanix.ui.authentication_options.AuthenticationOptionsState

val facebookIcon = @Composable {
    Icon(
        imageVector = ImageVector.vectorResource(id = R.drawable.ic_facebook),
        contentDescription = "Facebook logo"
    )
}

/**
 * The lambda reads state only when it is invoked, so declaring state further down causes no
 * initialization-order problem.
 */
private val background: @Composable () -> Unit = {
    StarSurface(color = MaterialTheme.colorScheme.background, content = state)
}

/**
 * Passes null as the second argument and no-op functions for both callbacks, so no interaction has
 * any effect.
 */
val state: @Composable () -> Unit = {
    AuthenticationOptionsContent(
        AuthenticationOptionsState(),
        null,
        ::emptyAction,
        ::ignoreArgument,
    )
}

private fun ignoreArgument(action: AuthenticationOptionsIntent) {}

private fun emptyAction() {
}
