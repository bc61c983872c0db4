package app.ui.listitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// LazyColumn item content showing the pickup stop
internal fun orderInfoPickupItem(address: String): @Composable LazyItemScope.() -> Unit = {
    StopInfoRow(stopType = StopType.Pickup, isLastStop = false, address = address)
}
