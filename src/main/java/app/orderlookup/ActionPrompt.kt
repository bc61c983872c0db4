/*
 * Builds a column with two parts. First comes a row with a 48 dp illustration and the text; then,
 * after a 12 dp gap, a full-width small button in the secondary appearance. All three come from
 * resource ids. The illustration is loaded with ImageVector.vectorResource, so iconResId must name
 * a vector drawable. The composable holds no state, and a tap only calls onClick.
 */
package app.orderlookup

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonDefaults
import app.ui.buttons.ButtonSize
import app.ui.buttons.MainButton
import ui.theme.paragraphMediumText

/**
 * Stand-in for the kit's prompt card body (components.ActionPrompt is not in the tree): an
 * illustration, a line of text and a button that runs [onClick].
 */
@Composable
internal fun ActionPrompt(
    iconResId: Int,
    textResId: Int,
    buttonTextResId: Int,
    onClick: () -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        verticalArrangement = Arrangement.Top,
    ) {
        // Centred vertically, so a short text sits level with the middle of the illustration.
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The illustration has no content description; the text beside it carries the meaning.
            Image(
                imageVector = ImageVector.vectorResource(iconResId),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            // weight(1f) makes the text take the width left after the illustration and gap, so
            // long text wraps instead of running past the edge.
            paragraphMediumText(stringResource(textResId), modifier = Modifier.weight(1f))
        }
        Spacer(modifier = Modifier.height(12.dp))
        MainButton(
            text = stringResource(buttonTextResId),
            onClick = onClick,
            modifier = Modifier.fillMaxWidth(),
            size = ButtonSize.SMALL,
            appearance = ButtonDefaults.secondaryAppearance()
        )
    }
}
