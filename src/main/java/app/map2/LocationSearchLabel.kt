/*
 * Renders a location string as one row: the text, up to two lines, followed by a search icon. A
 * caller builds LocationSearchLabel with the text and calls drawLabel inside an AnimatedVisibility
 * content block, which supplies the AnimatedVisibilityScope receiver that drawLabel needs.
 */
package app.map2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import ui.theme.Dimens
import ui.theme.Typography

internal class LocationSearchLabel(
    private val location: String
) {
    @Composable
    fun AnimatedVisibilityScope.drawLabel() {
        Row(
            modifier = Modifier
                .wrapContentWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f, false) gives the text the width the icon leaves over without stretching
            // the row to fill its parent, so a long location wraps to a second line and then ends
            // in an ellipsis while the icon keeps its size.
            Typography.labelMediumText(
                text = location,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .weight(1f, false),
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.background
            )

            // The icon sits in a Box of the same default icon size, so it stays centered with a
            // fixed footprint beside the text.
            Box(
                modifier = Modifier.size(Dimens.IconSizeDefaults.iconSize()),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Search,
                    contentDescription = "",
                    modifier = Modifier.size(Dimens.IconSizeDefaults.iconSize()),
                    tint = MaterialTheme.colorScheme.primary
                )
            }
        }
    }
}
