package app.payments

import android.content.Context
import androidx.navigation.NavController
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.navigation.WebViewBottomSheetRoute

internal class NavEventCollector(
    private val controller: NavController,
    private val context: Context
) : FlowCollector<PaymentsEffect> {
    /**
     * Web views are one-off events, handled as each value arrives rather than kept as state; the
     * add-card page and the balance page both open in the web-view sheet.
     */
    override suspend fun emit(value: PaymentsEffect) {
        when (value) {
            is PaymentsEffect.ShowToastEvent -> controller.navigate(WebViewBottomSheetRoute(value.url))

            is PaymentsEffect.OpenWebViewEvent -> controller.navigate(WebViewBottomSheetRoute(value.url))
            // BackEvent is a singleton, so it is matched by equality instead of a type check.
            PaymentsEffect.BackEvent -> controller.popBackStack()
        }
    }
}
