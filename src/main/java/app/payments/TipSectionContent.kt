/*
 * Lays out the tip step as a padded column: an animated tip list, then a full-width main button.
 * The list appears only when tips exist and showTipSection is set. Choosing a tip sends
 * SelectTipIntent with that tip, and the button sends SaveTipIntent, so whatever handles onAction
 * must work out from state what to save.
 */
package app.payments

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.MainButton
import ro.weldanix.R
import ro.weldanix.ui.payments.PaymentsState
import ui.theme.SpacingTokens

internal class TipSectionContent(
    private val state: PaymentsState,
    private val onAction: (PaymentsIntent) -> Unit
) {
    @Composable
    fun TipSectionBody() {
        Column(
            modifier = Modifier.padding(horizontal = SpacingTokens.screenHorizontalPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(16.dp))
            // Both conditions must hold, so an empty tips list hides the block even when
            // showTipSection is true; AnimatedVisibility animates the change.
            AnimatedVisibility(state.tips.isNotEmpty() && state.showTipSection) {
                Column(
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    TipsSection(
                        tips = state.tips,
                        selectedTip = state.selectedTipId,
                        onTipSelected = { onAction(PaymentsIntent.SelectTipIntent(it)) }
                    )
                    // This spacer is inside the animated block, so the 18dp gap above the button
                    // goes away along with the tips.
                    Spacer(Modifier.height(18.dp))
                }
            }

            // The button stays visible whether or not tips are shown, and always sends SaveTipIntent
            // rather than a selected tip.
            MainButton(
                text = stringResource(R.string.continuare),
                onClick = { onAction(PaymentsIntent.SaveTipIntent) },
                modifier = Modifier.fillMaxWidth()
            )
            Spacer(Modifier.height(16.dp))
        }
    }
}
