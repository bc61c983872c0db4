/*
 * Shows the legal note: a centred notice and, under it, a row linking to the terms and to the
 * privacy policy. TermsAndPrivacy does the drawing but owns no navigation; each link only calls
 * the callback it was given. TermsAndConditionText passes its parameters straight through under
 * other names.
 */
package components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.ui.buttons.TextButton
import app.ui.buttons.ButtonSize
import ro.weldanix.R
import ui.theme.labelSmallText

/**
 * The legal note under the sign-in options: a line of text, then the terms and the privacy policy
 * as two links.
 */
@Composable
fun TermsAndPrivacy(
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        labelSmallText(
            text = stringResource(R.string.terms_and_privacy_notice),
            color = MaterialTheme.colorScheme.onBackground,
            textAlign = TextAlign.Center,
        )
        // The link row is as wide as its content and is centred by the column's horizontal
        // alignment.
        Row(verticalAlignment = Alignment.CenterVertically) {
            TextButton(text = stringResource(R.string.terms_and_conditions), onClick = onTermsClick, size = ButtonSize.SMALL)
            // The joining word gets a space on each side by concatenation, so the translated
            // string needs none of its own.
            labelSmallText(text = " " + stringResource(R.string.terms_and_privacy_and) + " ")
            TextButton(text = stringResource(R.string.privacy_policy), onClick = onPrivacyClick, size = ButtonSize.SMALL)
        }
    }
}

/** The same legal note where an account is created. */
@Composable
fun TermsAndConditionText(
    modifier: Modifier = Modifier,
    showTermsConditionsClick: () -> Unit,
    showPrivacyPolicyClick: () -> Unit,
) {
    // Only renames the callbacks; the note looks exactly like TermsAndPrivacy.
    TermsAndPrivacy(
        onTermsClick = showTermsConditionsClick,
        onPrivacyClick = showPrivacyPolicyClick,
        modifier = modifier,
    )
}
