package app.payments

import android.content.Context
import androidx.navigation.NavController
import app.ui.listitems.showToast
import kotlinx.coroutines.flow.FlowCollector
import ro.weldanix.navigation.WebViewBottomSheetRoute

internal class NavEventCollector(
    private val controller: NavController,
    private val context: Context
) : FlowCollector<PaymentsScreenUtils> {
    /**
     * Toasts and web views are one-off events, handled as each value arrives rather than kept as
     * state.
     */
    override suspend fun emit(value: PaymentsScreenUtils) {
        when (value) {
            is ShowToastEvent -> showToast(
                context = context,
                text = value.message
            )

            is OpenWebViewEvent -> controller.navigate(WebViewBottomSheetRoute(value.url))
            // BackEvent is a singleton, so it is matched by equality instead of a type check.
            PaymentsScreenUtils.BackEvent -> controller.popBackStack()
        }
    }
}
