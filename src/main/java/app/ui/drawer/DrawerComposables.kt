/*
 * Holds fixed composable lambdas for use as slot content: six render a string resource with
 * labelMediumText, six draw a resource icon centered in an icon-sized box tinted with the theme's
 * secondary color, and one wraps the preview drawer in StarSurface. Object properties are
 * initialized once, so each read returns the same lambda instance.
 */
package app.ui.drawer

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.listitems.StarSurface
import ui.theme.Dimens
import ui.theme.labelMediumText

object DrawerComposables {
    /**
     * stringResource resolves at composition time, so the text follows the current locale and
     * configuration; the raw integer id must match the app's generated resource table.
     */
    val drawerTextA: @Composable () -> Unit = {
        labelMediumText(stringResource(id = 2131821709))
    }
    val drawerTextB: @Composable () -> Unit = {
        labelMediumText(stringResource(id = 2131821712))
    }
    /**
     * Same pattern as drawerTextA; only the string id differs.
     */
    val drawerTextC: @Composable () -> Unit = {
        labelMediumText(stringResource(id = 2131821713))
    }
    val drawerTextD: @Composable () -> Unit = {
        labelMediumText(stringResource(id = 2131821711))
    }
    val drawerTextE: @Composable () -> Unit = {
        labelMediumText(stringResource(id = 2131821714))
    }
    /**
     * Last text label; same pattern with its own string id.
     */
    val drawerTextF: @Composable () -> Unit = {
        labelMediumText(stringResource(id = 2131821710))
    }
    /**
     * Sizing the Box to Dimens.iconSize and centering its content gives every icon the same
     * footprint, even when drawables differ in intrinsic size.
     */
    val drawerIconBoxA: @Composable () -> Unit = {
        Box(modifier = Modifier.size(Dimens.iconSize), contentAlignment = Alignment.Center) {
            // A null contentDescription marks the icon as decorative, so accessibility services
            // skip it and the neighbouring label carries the meaning.
            Icon(
                painter = painterResource(id = 2131165654),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary
            )
        }
    }
    val drawerIconBoxB: @Composable () -> Unit = {
        Box(modifier = Modifier.size(Dimens.iconSize), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(id = 2131165662),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary
            )
        }
    }
    /**
     * Same layout and tint as drawerIconBoxA; only the drawable id differs.
     */
    val drawerIconBoxC: @Composable () -> Unit = {
        Box(modifier = Modifier.size(Dimens.iconSize), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(id = 2131165673),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary
            )
        }
    }
    val drawerIconBoxD: @Composable () -> Unit = {
        Box(modifier = Modifier.size(Dimens.iconSize), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(id = 2131165661),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary
            )
        }
    }
    val drawerIconBoxE: @Composable () -> Unit = {
        Box(modifier = Modifier.size(Dimens.iconSize), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(id = 2131165663),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary
            )
        }
    }
    /**
     * Last icon box; same layout with its own drawable id.
     */
    val drawerIconBoxF: @Composable () -> Unit = {
        Box(modifier = Modifier.size(Dimens.iconSize), contentAlignment = Alignment.Center) {
            Icon(
                painter = painterResource(id = 2131165660),
                contentDescription = null,
                tint = MaterialTheme.colorScheme.secondary
            )
        }
    }
    // Preview content: the drawer with a sample user name and no-op click handlers
    val drawerSectionLambda: @Composable () -> Unit = {
        drawerContent(
            "Alex",
            null,
            {},
            {},
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
    /**
     * Passes drawerSectionLambda as StarSurface's content, so the preview drawer renders inside
     * that surface.
     */
    private val drawerDividerLambda: @Composable () -> Unit = {
        StarSurface(content = drawerSectionLambda)
    }
}
