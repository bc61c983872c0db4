/*
 * Shows a centered placeholder for a screen with nothing to list: a tinted icon, a heading, an
 * optional description and an optional small secondary button, stacked in one column. Spacing
 * between the parts is fixed, and the description and button appear only when their inputs call
 * for them.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonDefaults
import app.ui.buttons.ButtonSize
import app.ui.buttons.MainButton
import ui.theme.Dimens
import ui.theme.Typography

/**
 * showButton defaults to true while buttonText and onClick default to empty, so a caller that
 * wants no button must pass showButton = false.
 */
@Composable
fun EmptyState(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    headingText: String,
    description: String = "",
    showButton: Boolean = true,
    buttonText: String = "",
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(36.dp),
        contentAlignment = Alignment.Center
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Reserves a 64dp square and centers the icon of Dimens.iconSize() inside it.
            Box(
                modifier = Modifier.size(64.dp),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector,
                    contentDescription = "",
                    modifier = Modifier.size(Dimens.iconSize()),
                    tint = MaterialTheme.colorScheme.secondary
                )
            }

            Spacer(Modifier.height(16.dp))

            Typography.headingSmallText(headingText)
            // An empty description drops both its text and its 12dp spacer, so the heading sits
            // 12dp above the button instead of 24dp.
            if (description.isNotEmpty()) {
                Spacer(Modifier.height(12.dp))

                Typography.paragraphMediumText(
                    description,
                    textAlign = TextAlign.Center
                )
            }

            // This spacer is added even when showButton is false, leaving 12dp of blank space
            // below the last text.
            Spacer(Modifier.height(12.dp))

            if (showButton) {
                MainButton(
                    text = buttonText,
                    onClick = onClick,
                    size = ButtonSize.SMALL,
                    appearance = ButtonDefaults.secondaryAppearance()
                )
            }
        }
    }
}
