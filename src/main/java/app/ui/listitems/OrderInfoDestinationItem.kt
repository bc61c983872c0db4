package app.ui.listitems

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// LazyColumn item content showing the destination stop as the last entry of the list
internal fun orderInfoDestinationItem(address: String): @Composable LazyItemScope.() -> Unit = {
    StopInfoRow(stopType = StopType.Destination, isLastStop = true, isList = true, address = address)
}
