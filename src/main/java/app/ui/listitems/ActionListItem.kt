/*
 * Draws a clickable full-width row: a secondary-tinted 24 dp icon, a 16 dp gap, then a column with
 * an optional small label above the main text.
 */
package app.ui.listitems

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import ui.theme.AppColors
import ui.theme.Typography

// The kit's action row (not in the tree), with the parameters its callers pass (support and
// search screens): an icon, an optional small label above the text, and a click.
@Composable
fun ActionListItem(
    icon: ImageVector,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    label: String? = null,
) {
    // clickable comes before padding, so the ripple and the tap area also cover the 16 dp padded
    // edges.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.secondary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1f makes the text column take all the width left after the icon and the gap.
        Column(modifier = Modifier.weight(1f)) {
            // With a null label the column holds only the text, so the row is one text line
            // shorter.
            if (label != null) {
                Typography.labelSmallText(label, color = AppColors.secondaryText())
            }
            Typography.labelMediumText(text, color = AppColors.textColor())
        }
    }
}
