/*
 * Both composables share one row layout: full width, 16 dp padding on every side, a 24 dp leading
 * element and a 16 dp gap. That way a list of placeholders lines up with the loaded rows that
 * replace it. ListItem keeps no state: the caller decides whether it is checked and what a tap
 * does, so the check mark moves only when the caller's selection changes. LoadingListItem takes no
 * data and cannot be clicked.
 */
package app.languagepicker

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ro.weldanix.base.domain.model.Language
import ui.theme.AppColors
import ui.theme.Typography

// The language list's rows, with the parameters the language screen passes: a language (its flag
// and name, checked when selected) and the placeholder row shown while the list loads.

/** A clickable row: the language's flag and name, and a check mark when it is the selected one. */
@Composable
fun ListItem(
    selected: Boolean,
    language: Language,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes before padding, so the padding lies inside the touch target and a tap
    // anywhere on the full-width row counts.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The flag has no content description because the language name beside it is read out as
        // text.
        Image(
            painter = painterResource(id = language.flag),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // weight(1f) gives the name all the width left after the flag and gap. This pushes the
        // check mark to the row's end, and a long name takes less room instead of shoving the mark
        // off screen.
        Typography.labelMediumText(stringResource(language.name), Modifier.weight(1f), AppColors.textColor())
        // Nothing is drawn when the row is not selected, so no space is reserved at its end.
        if (selected) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colorScheme.secondary,
            )
        }
    }
}

/** A placeholder row: grey shapes where the flag and the name will be. */
@Composable
fun LoadingListItem(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(24.dp)
                .background(AppColors.disabledContainer(), RoundedCornerShape(4.dp)),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // A fixed 120 dp by 14 dp bar where the name goes, whatever the real names' widths.
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(14.dp)
                .background(AppColors.disabledContainer(), RoundedCornerShape(4.dp)),
        )
    }
}
