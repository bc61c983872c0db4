/*
 * Declares the address data operations that callers reach through RxJava types. These cover recent
 * and favorite addresses, place search with detail lookup, and reverse geocoding.
 */
package ro.weldanix.android.client.repository.address

import com.google.android.gms.maps.model.LatLng
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import places.PlaceDetails
import ro.weldanix.android.client.repository.models.Address

interface AddressRepository {

  fun recentAddresses(): Single<List<Address>>

  /**
   * Emits lists of matches near the given coordinates. Both `input` and `lang` may be null.
   */
  fun searchPlaces(session: String,
                   type: String,
                   latitude: Double,
                   longitude: Double,
                   input: String?,
                   lang: String?): Flowable<List<PlaceDetails>>

  /**
   * Takes the same kind of session string as `searchPlaces`, so a detail lookup can be tied to an
   * earlier search.
   */
  fun getSearchPlaceDetailsForPlaceId(session: String,
                                      placeId: String,
                                      lang: String): Single<PlaceDetails>

  fun reverseGeocode(location: LatLng): Single<Address>

  fun addAddressToFavorite(address: Address): Completable

  fun removeAddressFromFavorite(addressId: Long): Completable

  fun favoriteAddresses(): Single<List<Address>>

}
