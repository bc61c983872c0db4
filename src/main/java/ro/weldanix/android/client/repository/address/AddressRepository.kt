package ro.weldanix.android.client.repository.address

import com.google.android.gms.maps.model.LatLng
import d8.b_2
import d8.k_2
import d8.q_2
import ro.weldanix.android.client.places.search.PlaceDetails
import ro.weldanix.android.client.repository.models.Address

interface AddressRepository {

  fun recentAddresses(): q_2<List<Address>>

  /**
   * The session string is passed through to both the search and the details lookup; input and lang
   * may be null here but lang is required for details.
   */
  fun searchPlaces(session: String,
                   type: String,
                   latitude: Double,
                   longitude: Double,
                   input: String?,
                   lang: String?): k_2<List<PlaceDetails>>

  fun getSearchPlaceDetailsForPlaceId(session: String,
                                      placeId: String,
                                      lang: String): q_2<PlaceDetails>

  /**
   * The location is resolved to a single address.
   */
  fun reverseGeocode(location: LatLng): q_2<Address>

  fun addAddressToFavorite(address: Address): b_2

  fun removeAddressFromFavorite(addressId: Long): b_2

  fun favoriteAddresses(): q_2<List<Address>>

}
