package app.ui.listitems

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.IconButton
import app.ui.buttons.IconButtonDefaults
import ui.theme.BannerDefaults
import ui.theme.IconSizeDefaults
import ui.theme.Typography

/**
 * Universal banner component
 *
 * @param visible Should the banner be visible
 * @param statusBarPadding Should an empty status bar padding be added above the banner
 * @param emphasized Whether the banner container is colored as emphasized
 * @param systemBannerModel on how the banner should look and behave
 * @param onEvent called with the banner type when the trailing icon is clicked
 */
@Suppress("ModifierComposable")
@Composable
fun SystemBanner(
    visible: Boolean,
    statusBarPadding: Boolean = true,
    emphasized: Boolean = false,
    systemBannerModel: SystemBannerModel,
    onEvent: (BannerType) -> Unit = { }
) {

    val appearance = SystemBannerDefaults.appearance(systemBannerModel)

    // The colors also take visibility as an input, so they can change when the banner shows or
    // hides, not only when its type changes.
    val rememberedContentColor = appearance.backgroundColor(
        filled = visible,
        systemBannerType = systemBannerModel.systemBannerType,
        showBackground = emphasized
    )

    val rememberedContainerColor = appearance.contentColor(
        filled = visible,
        systemBannerType = systemBannerModel.systemBannerType
    )

    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = rememberedContentColor.value
    ) {

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {

            // This block sits outside AnimatedVisibility, so the status bar space stays in place
            // even while the banner is hidden, and only the banner content slides.
            if (statusBarPadding) {
                // Padding for the status bar
                val density = LocalDensity.current
                val paddingHeight = with(density) {
                    // The top status bar inset comes in pixels and is turned into dp with the
                    // current density. For example, 72 px at density 3 gives a 24 dp spacer.
                    WindowInsets.statusBars.getTop(density).toDp()
                }

                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(paddingHeight)
                )
            }

            // The enter and exit slides use their default offsets. The label is read from a string
            // resource, so it is resolved again on each recomposition.
            AnimatedVisibility(
                visible = visible,
                enter = slideInVertically(),
                exit = slideOutVertically(),
                label = stringResource(id = app.R.string.system_banner_animate)
            ) {

                SystemBannerContent(
                    contentColor = rememberedContainerColor.value,
                    systemBannerModel = systemBannerModel,
                    onEvent = onEvent
                )
            }
        }
    }
}

/**
 * Content of the system banner such as text and icons
 *
 * @param systemBannerModel on how the banner should look and behave
 * @param contentColor for text and icons
 * @param onEvent called with the banner type when the trailing icon is clicked
 */
@Composable
@Suppress("ModifierComposable")
private fun SystemBannerContent(
    systemBannerModel: SystemBannerModel,
    contentColor: Color,
    onEvent: (BannerType) -> Unit = { }
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = BannerDefaults.minHeight(), max = 64.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Some banners have leading icons
        if (systemBannerModel.leadingIcon != null) {

            // Filling the row height lets the 24 dp icon sit centered vertically, whatever height
            // the row ends up with.
            Box(
                modifier = Modifier
                    .width(IconSizeDefaults.iconSize())
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = systemBannerModel.leadingIcon,
                    contentDescription = stringResource(id = app.R.string.navigation_main),
                    modifier = Modifier.size(24.dp),
                    tint = contentColor
                )
            }
        } else {
            // Without a leading icon, this 16 dp gap keeps the text from touching the start edge.
            Spacer(
                modifier = Modifier.width(16.dp)
            )
        }

        // Text takes the rest of the space
        Typography.labelSmallText(
            text = resolveStringData(systemBannerModel.text),
            modifier = Modifier
                .weight(1f),
            color = contentColor,
            maxLines = 3
        )

        // This mirrors the leading side: either a 64 dp button slot or a 16 dp end gap, so the
        // text never reaches the row edge.
        if (systemBannerModel.trailingIcon != null) {
            // The fixed 64 dp width reserves the same space for the button on every banner, so the
            // text width depends only on the leading side.
            Box(
                modifier = Modifier
                    .width(64.dp)
                    .fillMaxHeight(),
                contentAlignment = Alignment.Center
            ) {
                // The click reports only the banner type, not the model, so a handler tells
                // banners apart by type alone.
                IconButton(
                    contentDescription = null,
                    imageVector = systemBannerModel.trailingIcon,
                    appearance = IconButtonDefaults.primaryAppearance(
                        contentColor = contentColor
                    ),
                    onClick = {
                        onEvent(systemBannerModel.systemBannerType)
                    }
                )
            }
        } else {
            Spacer(
                modifier = Modifier.width(16.dp)
            )
        }
    }
}
