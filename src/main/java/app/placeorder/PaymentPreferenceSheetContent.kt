/*
 * Shows the payment preference as a sheet item whose whole area is clickable. When the state holds
 * no preference, it emits nothing. The state is captured at construction, so showing new state
 * takes a new instance.
 */
package app.placeorder

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.ui.listitems.PaymentPreferenceItem
import ro.weldanix.ui.place_order.PlaceOrderState

internal class PaymentPreferenceSheetContent(
    private val state: PlaceOrderState,
    private val onClick: () -> Unit
) : @Composable (AnimatedVisibilityScope) -> Unit {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        state.paymentPreference?.let {
            PaymentPreferenceItem(
                paymentPreference = it,
                modifier = Modifier.clickable(onClick = onClick)
            )
        }
    }
}
