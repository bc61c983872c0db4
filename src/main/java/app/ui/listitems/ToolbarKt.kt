/*
 * Builds the app's top toolbars in Compose and maps a navigation start destination to a ride step.
 * MapToolbar stacks a status-bar-height strip, a system banner, a spacer and a tinted toolbar
 * surface, while Toolbar puts the same row in one surface with an optional divider below. Both
 * pass their appearance values (icon, background, alignment, leading style) to the private
 * ToolbarContent, which lays out a fixed-width leading button, a weighted center slot and an end
 * slot. routeFor is independent of the layout and matches a destination string against route class
 * names.
 */
package app.ui.listitems

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.ui.buttons.IconButton

import ro.weldanix.R
import ro.weldanix.navigation.JallaTraInPlaceRoute
import ro.weldanix.navigation.SyraRelRoute
import ro.weldanix.navigation.OrderLookupRoute
import ro.weldanix.navigation.PlaceOrderRoute
import ro.weldanix.navigation.WhereToRoute

import ui.theme.AppShapes
import ui.theme.BannerDefaults
import ui.theme.ButtonBorderSpec
import ui.theme.FabSizeDefaults
import ui.theme.IconSizeDefaults

/**
 * Toolbar variant that draws under the status bar itself, so the caller does not need to pad for
 * the status bar inset.
 */
@Composable
fun MapToolbar(
    modifier: Modifier = Modifier,
    title: String? = null,
    visible: Boolean = false,
    systemBannerModel: SystemBannerModel,
    onLeadingContentClick: () -> Unit,
    onSystemBannerTrailingIconClick: (BannerType) -> Unit,
    centerContent: @Composable() (() -> Unit)? = null,
    endContent: @Composable() (() -> Unit)? = null
) {
    val appearance = ToolbarDefaults.mapAppearance()
    // Read through a delegate, so the icon is observed state derived from title; Toolbar reads its
    // icon as a plain value instead.
    val icon by appearance.leadingContentIcon(title)
    val tint = appearance.backgroundColor()
    val alignment = appearance.middleContentAlign()
    // Used only as the height of the gap between the banner and the toolbar surface, not as a
    // shadow.
    val elevation = appearance.topSpacerHeight()
    
    val density = LocalDensity.current
    // The status bar's top inset comes in pixels and is converted to dp with the current density,
    // so the strip matches the bar on any screen.
    val statusBarHeight = with(density) {
        WindowInsets.statusBars.getTop(this).toDp()
    }
    val bannerType = systemBannerModel.systemBannerType
    // The strip's color depends on banner visibility and type, falling back through tint, so the
    // status bar area can match the banner shown beneath it.
    val borderColor by appearance.systemBarSpacerBackground(visible, bannerType, tint)
    
    Column {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = borderColor
        ) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(statusBarHeight)
            )
        }
        SystemBanner(
            visible,
            false,
            systemBannerModel = systemBannerModel,
            onEvent = onSystemBannerTrailingIconClick
        )
        // With an elevation of zero the toolbar sits directly under the banner.
        Spacer(modifier = Modifier.height(elevation))

        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = tint
        ) {
            // The caller's modifier goes to the inner row, not to the outer Column or Surfaces,
            // which always fill the width.
            ToolbarContent(
                modifier = modifier,
                style = appearance.leadingContentStyle(),
                onLeadingContentClick = onLeadingContentClick,
                icon = icon,
                alignment = alignment,
                centerContent = centerContent,
                endContent = endContent
            )
        }
    }
}

@Composable
fun Toolbar(
    modifier: Modifier = Modifier,
    appearance: ToolbarAppearance = ToolbarDefaults.primaryAppearance(),
    onLeadingContentClick: () -> Unit,
    centerContent: @Composable() (() -> Unit)? = null,
    endContent: @Composable() (() -> Unit)? = null,
) {
    val icon = appearance.leadingContentIcon()
    val tint = appearance.backgroundColor()
    val alignment = appearance.middleContentAlign()
    
    Surface(
        modifier = Modifier.fillMaxWidth(),
        color = tint
    ) {
        Column {
            ToolbarContent(
                modifier = modifier,
                style = appearance.leadingContentStyle(),
                onLeadingContentClick = onLeadingContentClick,
                icon = icon,
                alignment = alignment,
                centerContent = centerContent,
                endContent = endContent
            )

            // The divider is drawn only when the appearance asks for it, with the same thickness
            // as button borders.
            if (appearance.isVisible) {
                HorizontalDivider(
                    modifier = Modifier.fillMaxWidth(),
                    thickness = ButtonBorderSpec.thickness()
                )
            }
        }
    }
}

@Composable
private fun ToolbarContent(
    modifier: Modifier,
    style: ToolbarStyle,
    onLeadingContentClick: () -> Unit,
    icon: ImageVector,
    alignment: Alignment,
    centerContent: @Composable() (() -> Unit)?,
    endContent: @Composable() (() -> Unit)?
) {
    // The row has a fixed toolbar height, and every slot fills that height so their contents
    // center vertically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(BannerDefaults.toolbarHeight()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading slot has a fixed icon-size width, so the center slot starts at the same
        // offset whichever style is used.
        Box(
            modifier = Modifier
                .width(IconSizeDefaults.size())
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            when (style) {
                ToolbarStyle.Flat -> IconButton(
                    onClick = { onLeadingContentClick() },
                    imageVector = icon,
                    indication = null
                )
                // The floating style wraps the icon in a sized FloatingActionButton on the theme
                // background, tinted with the secondary color.
                ToolbarStyle.Floating -> FloatingActionButton(
                    onClick = { onLeadingContentClick() },
                    modifier = Modifier.size(FabSizeDefaults.size()),
                    shape = AppShapes.roundedCorner(),
                    containerColor = MaterialTheme.colorScheme.background
                ) {
                    Icon(
                        imageVector = icon,
                        contentDescription = "",
                        tint = MaterialTheme.colorScheme.secondary
                    )
                }
            }
        }

        // Weight 1 gives the center slot all width left after the leading and end slots, and its
        // contents follow the appearance's alignment.
        Box(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            contentAlignment = alignment
        ) {
            // The fully qualified name picks the unscoped AnimatedVisibility, because inside the
            // Row lambda the short name would resolve to the RowScope extension.
            androidx.compose.animation.AnimatedVisibility(
                visible = centerContent != null,
                enter = fadeIn(),
                exit = fadeOut(),
                label = stringResource(R.string.animation_center_content)
            ) {
                centerContent?.invoke()
            }
        }

        // The end slot keeps at least its minimum width even when endContent is null, keeping the
        // center slot's space stable, and grows to fit wider content.
        Box(
            modifier = Modifier
                .defaultMinSize(minWidth = IconSizeDefaults.minSize())
                .padding(end = 16.dp)
                .wrapContentWidth()
                .fillMaxHeight(),
            contentAlignment = Alignment.Center,
        ) {
            endContent?.invoke()
        }
    }
}

/**
 * Compares against each route class's canonical name, so the string must be a fully qualified
 * class name. A null or unmatched value gives RideStep.Default, and WhereToRoute's canonical name
 * gives RideStep.WhereTo.
 */
internal fun routeFor(startDestination: String?): RideStep =
    when (startDestination) {
        WhereToRoute::class.java.canonicalName -> RideStep.WhereTo
        PlaceOrderRoute::class.java.canonicalName -> RideStep.PlaceOrder
        SyraRelRoute::class.java.canonicalName -> RideStep.SyraRel
        OrderLookupRoute::class.java.canonicalName -> RideStep.OrderLookup
        JallaTraInPlaceRoute::class.java.canonicalName -> RideStep.JallaTraInPlace
        else -> RideStep.Default
    }
