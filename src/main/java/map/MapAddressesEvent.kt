package map

import com.google.android.gms.maps.model.LatLng
import ro.weldanix.base.domain.model.Address

/**
 * Stand-in: the address reverse-geocoded at the camera target; key is the rounded coordinates, so
 * a repeat of the same spot can be told apart.
 */
data class MapAddressesEvent(
    val key: String,
    val target: LatLng,
    val model: Address,
)
