/*
 * Describes the details screen for one past order as an immutable UiState, starting with loading
 * shown and no driver, route or payment.
 */
package ro.weldanix.ui.order_history_details

import androidx.compose.runtime.Stable
import app.ui.listitems.UiState
import app.map.state.MapDefaults
import com.google.android.gms.maps.model.LatLng
import ro.weldanix.base.domain.model.Driver

/**
 * Pickup always has a position, MapDefaults.defaultPoint until set, while the destination may stay
 * null; decodedRideRoute is empty rather than null when there is no route.
 */
@Stable
data class OrdersHistoryDetailsState(
    val showLoading: Boolean = true,
    val driver: Driver? = null,
    val isDriverFavorite: Boolean = false,
    val isDriverBlocked: Boolean = false,
    val pickupStreetNameAndNumber: String = "",
    val pickupLatLng: LatLng = MapDefaults.defaultPoint,
    val destinationStreetNameAndNumber: String? = null,
    val destinationLatLng: LatLng? = null,
    val decodedRideRoute: List<LatLng> = emptyList(),
    val paidAmount: String? = null
) : UiState
