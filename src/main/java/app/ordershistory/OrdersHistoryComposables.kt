/*
 * Lazily built composable lambdas for the orders-history list: a title, a loading item, an item
 * separator and a preview. Because each uses by lazy, every lambda is created once, on first
 * access, and that same instance is returned on every later read.
 */
package app.ordershistory

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.listitems.Divider
import app.ui.listitems.LoadingIndicator
import app.ui.listitems.Spacer16
import ro.weldanix.R
import ro.weldanix.ui.orders_history.OrdersHistoryState
import ui.theme.Typography

object OrdersHistoryComposables {

    val titleLambda: @Composable () -> Unit by lazy {
        {
            Typography.titleSmallText(stringResource(R.string.cancellation_modal_change_of_mind_reason_title))
        }
    }

    val emptyItemLambda: @Composable LazyItemScope.() -> Unit by lazy {
        {
            LoadingIndicator()
        }
    }

    val itemSpacerLambda: @Composable LazyItemScope.() -> Unit by lazy {
        {
            // Puts a fixed 16 spacer above a divider that fills the width minus 16 dp padding on
            // each side.
            Spacer16()

            Divider(
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
            )
        }
    }

    private val previewLambda: @Composable () -> Unit by lazy {
        {
            // Renders the content with a default state and an intent handler that does nothing.
            OrdersHistoryContent(OrdersHistoryState()) {}
        }
    }
}
