/*
 * Provides plain list building blocks made from Row, Surface and Spacer. The three rows share one
 * layout: full width, clickable before padding so the whole padded area reacts, 16 dp padding,
 * then an icon followed by the content. They differ in tint, icon size, gap and alignment.
 */
package app.ui.listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import ro.weldanix.R
import ui.theme.AppColors
import ui.theme.Typography

// List items of the kit that the screens import and that are not in the tree, with the
// parameters their callers pass: an icon row, a section card, a retry row and a 16 dp spacer.

/** A clickable row: the leading icon (tinted [leadImageColor]) and the text. */
@Composable
fun IconListItem(
    leadImageVector: ImageVector,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    leadImageColor: Color = MaterialTheme.colorScheme.secondary,
) {
    // clickable wraps the padding, so taps on the 16 dp margins count as clicks.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tint defaults to the theme's secondary colour; callers can pass any other colour.
        Icon(
            imageVector = leadImageVector,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = leadImageColor,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1f gives the text all the width left after the icon and the 16 dp gap.
        Typography.labelMediumText(text, Modifier.weight(1f), AppColors.textColor())
    }
}

/** A clickable row with an icon of [iconSize] and the text (the legal screen's rows). */
@Composable
fun ListItem(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    iconSize: Dp = 24.dp,
) {
    // Same layout as IconListItem, but the tint is fixed and the icon size can vary.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // iconSize sets the icon's box, 24 dp by default; the gap after it stays 16 dp whatever
        // the size.
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(iconSize),
            tint = MaterialTheme.colorScheme.secondary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        Typography.labelMediumText(text, Modifier.weight(1f), AppColors.textColor())
    }
}

/** A surface in the theme's surface colour, cut to [shape], holding a section of a screen. */
@Composable
fun SectionCard(
    shape: Shape,
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit,
) {
    // fillMaxWidth follows the caller's modifier, so a width set earlier in that modifier still
    // constrains the card.
    Surface(
        modifier = modifier.fillMaxWidth(),
        shape = shape,
        color = MaterialTheme.colorScheme.surface,
        content = content,
    )
}

/** The row shown when loading a page failed: a retry icon and label; a click retries. */
@Composable
fun RetryItem(onClick: () -> Unit, modifier: Modifier = Modifier) {
    // Arrangement.Center centres the icon and label as a group, unlike the start-aligned rows
    // above.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Outlined.Refresh,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.secondary,
        )
        // An 8 dp gap, half that of the other rows, keeps the icon and label close together.
        Spacer(modifier = Modifier.width(8.dp))
        // Both the text and its colour are fixed here: the list_item_retry string in the secondary
        // colour.
        Typography.labelMediumText(stringResource(R.string.list_item_retry), color = MaterialTheme.colorScheme.secondary)
    }
}

/** 16 dp of vertical space. */
@Composable
fun Spacer16() {
    // Sets only the height, so it separates items in a Column and adds no width in a Row.
    Spacer(modifier = Modifier.height(16.dp))
}
