package app.syrarel

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonDefaults
import app.ui.buttons.IconButtonSize

/**
 * Implements a composable function type so the instance can be passed directly as
 * AnimatedVisibility content.
 */
private class SyraRelCloseButton(
    private val onClose: () -> Unit,
) : @Composable AnimatedVisibilityScope.() -> Unit {
    @Composable
    override operator fun invoke(scope: AnimatedVisibilityScope) =
        scope.renderCloseButton()

    @Composable
    private inline fun AnimatedVisibilityScope.renderCloseButton() {
        // The test tag string is what UI tests look up, so renaming it breaks those tests.
        IconButton(
            modifier = Modifier.testTag("SyraRel.CancelOrderButton"),
            imageVector = Icons.Outlined.Close,
            onClick = onClose,
            size = IconButtonSize.MEDIUM,
            appearance = IconButtonDefaults.secondaryAppearance(),
            contentDescription = "Close Icon Button",
        )
    }
}
