/*
 * Helpers on Address: a home check that needs both the favorite flag and the HOME type, and
 * conversion to map coordinates.
 */
package ro.weldanix.base.domain.model_extensions

import com.google.android.gms.maps.model.LatLng

import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType

fun Address.isHomeAddress() = this.isFavorite && this.preSetFavoriteAddressType == PreSetFavoriteAddressType.HOME

/**
 * A null address gives (0.0, 0.0).
 */
fun Address?.toLatLng() = LatLng(this?.latitude ?: 0.0, this?.longitude ?: 0.0)
