/*
 * Draws one stop of a route as a row with no click of its own: a marker, a label, then optional
 * edit and drag icons. The two flags only decide whether those icons are drawn. They are plain
 * icons with no handlers, so any tap or drag comes from what the caller adds through modifier.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.TripOrigin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ui.listitems.StopType
import ui.theme.AppColors
import ui.theme.labelMediumText

// Stand-in for the kit's stop row of the pickup details screen: the stop's marker and its label,
// then the edit and drag icons when they are visible.

@Composable
fun placeListItem(
    modifier: Modifier = Modifier,
    stopType: StopType,
    isEditButtonVisible: Boolean,
    isDragButtonVisible: Boolean,
    labelToDisplay: String,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only Pickup gets TripOrigin; every other stop type shows Place.
        Icon(
            imageVector = if (stopType == StopType.Pickup) Icons.Outlined.TripOrigin else Icons.Outlined.Place,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // The label takes the width the trailing icons leave and is cut to one ellipsized line, so
        // showing or hiding them changes how much of it fits.
        labelToDisplay.labelMediumText(
            modifier = Modifier.weight(1f),
            color = AppColors.textColor(),
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
        if (isEditButtonVisible) {
            // Neither icon is given a size or a spacer, so they keep Icon's default size and sit
            // right next to each other.
            Icon(Icons.Default.Edit, contentDescription = null, tint = MaterialTheme.colorScheme.secondary)
        }
        // With both flags set, edit comes before drag; with neither, the label runs to the row's
        // end padding.
        if (isDragButtonVisible) {
            Icon(Icons.Default.DragHandle, contentDescription = null, tint = MaterialTheme.colorScheme.secondary)
        }
    }
}
