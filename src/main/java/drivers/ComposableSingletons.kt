/*
 * Keeps composable lambdas as shared single instances. They cover the drivers screen title, a list
 * item with a loading row above a padded divider, and the screen content. That content uses a
 * default DriversState and ignores every intent, and the surface lambda wraps it in a
 * background-coloured StarSurface.
 */
package drivers

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.listitems.Divider
import app.ui.listitems.LoadingNextPageItem
import app.ui.listitems.StarSurface
import ro.weldanix.R
import ro.weldanix.ui.drivers.DriversState
import ui.theme.IconSizeDefaults
import ui.theme.SpacingTokens
import ui.theme.labelLargeText

internal object ComposableSingletons {

    /**
     * driversScreenLambda is read only inside the body, which runs after the object has finished
     * initializing.
     */
    private val surfaceLambda = @Composable {
        StarSurface(color = MaterialTheme.colorScheme.background) {
            driversScreenLambda()
        }
    }

    val titleLambda = @Composable {
        labelLargeText(stringResource(id = R.string.drivers_screen_title))
    }

    val itemLambda: @Composable LazyItemScope.() -> Unit = {
        LoadingNextPageItem()

        Divider(
            modifier = Modifier.padding(
                start = IconSizeDefaults.defaultSize(),
                end = SpacingTokens.defaultSpacing(),
            ),
        )
    }

    val driversScreenLambda = @Composable {
        DriversScreenContent(
            state = DriversState(),
            onIntent = { driversEvent -> }
        )
    }
}
