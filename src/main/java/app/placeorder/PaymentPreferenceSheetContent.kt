package app.placeorder

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import app.ui.common.AnimatedContentBlock
import app.ui.listitems.paymentPreferenceItem
import ro.weldanix.ui.place_order.PlaceOrderState

/**
 * Sheet block that shows the current payment preference item.
 */
internal class PaymentPreferenceSheetContent(
    private val state: PlaceOrderState,
    private val onClick: () -> Unit
) : AnimatedContentBlock {
    @Composable
    override fun Content(scope: AnimatedVisibilityScope) {
        // Renders nothing when no payment preference is set, since the call is skipped on null.
        state.paymentPreference?.paymentPreferenceItem(
            onClick = onClick
        )
    }
}
