package app.ui.listitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// LazyColumn item content showing the destination stop outside the stop list
internal fun orderInfoDestinationAltItem(address: String): @Composable LazyItemScope.() -> Unit = {
    StopInfoRow(stopType = StopType.Destination, isList = false, address = address)
}
