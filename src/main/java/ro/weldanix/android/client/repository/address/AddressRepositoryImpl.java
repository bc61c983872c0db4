/*
 * Address and place lookups backed by two remote APIs, both fetched once in the private
 * constructor of a lazily created shared instance. Place search, place details and reverse
 * geocoding go to the Pelias API; recent addresses, favorite addresses and favorite edits go to
 * the other API. Recent and favorite lists both come from the same addresses endpoint, each
 * reading a different part of its data. For reverse geocoding, a throwable from the API step leads
 * to a second lookup through the platform Geocoder.
 */
package ro.weldanix.android.client.repository.address;

import android.location.Geocoder;

import androidx.annotation.NonNull;

import com.google.android.gms.maps.model.LatLng;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;
import java.util.Locale;

import places.PlaceDetails;

import ro.weldanix.android.client.WeldaNixApp;
import ro.weldanix.android.client.repository.mapper.AddressMapperKt;
import ro.weldanix.android.client.repository.mapper.SearchPlaceMapperKt;
import ro.weldanix.android.client.repository.models.Address;
import ro.weldanix.android.client.repository.networking.ApiNew;
import ro.weldanix.android.client.repository.networking.ApiPelias;
import ro.weldanix.android.client.repository.networking.WeldaNixApiImpl;
import ro.weldanix.android.client.repository.networking.request.AddFavoriteAddressRequest;
import ro.weldanix.android.client.repository.networking.request.RemoveFavoriteAddressRequest;
import ro.weldanix.android.client.repository.networking.response.SearchPlaceDetailsResponse;
import ro.weldanix.android.client.repository.networking.response.SearchPlaceResponse;

import utils.LanguageUtils;
import utils.Logger;
import utils.ReverseGeocoding;

public final class AddressRepositoryImpl implements AddressRepository {

    // ================ Private fields ===========================
    private final String LOG_TAG = "AddressRepositoryImpl";
    /**
     * Shared instance, created by the first getInstance call and returned by every later call.
     */
    private static AddressRepository instance;
    private ApiPelias apiPelias;
    private ApiNew apiNew;

    // ================ Constructor ==============================
    private AddressRepositoryImpl() {
        // Both API clients are fetched once here and kept for the life of the instance.
        apiPelias = WeldaNixApiImpl.getApiPelias();
        apiNew = WeldaNixApiImpl.getApiNew();
    }

    // ================ Public methods ===========================
    public static AddressRepository getInstance() {
        if (instance == null)
            instance = new AddressRepositoryImpl();

        return instance;
    }

    // ================ Implemented methods ======================
    @Override
    public Flowable<List<PlaceDetails>> searchPlaces(String lang, String sessionToken,
                                                double latitude, double longitude, String searchQuery, String size) {
        // Each response's data goes to the mapper together with the original search query, which
        // builds the PlaceDetails list.
        return apiPelias.searchPlaces(lang, sessionToken, latitude, longitude, searchQuery, size)
                .D((SearchPlaceResponse.Data searchPlaces) -> SearchPlaceMapperKt.mapToSearchPlaces(searchPlaces, searchQuery));
    }

    @NonNull
    @Override
    public Single<PlaceDetails> getSearchPlaceDetailsForPlaceId(@NonNull String placeId, @NonNull String sessionToken, @NonNull String lang) {
        // Only the response's data field reaches the mapper; the wrapper is dropped.
        return apiPelias.getSearchPlaceDetailsForPlaceId(placeId, sessionToken, lang)
                .k((SearchPlaceDetailsResponse searchPlaceDetailsResponse) -> SearchPlaceMapperKt.mapToSearchPlace(searchPlaceDetailsResponse.data));
    }

    @Override
    public Single<List<Address>> recentAddresses() {
        // Reads the historyAddresses part of the addresses response; favoriteAddresses below reads
        // the favoriteAddresses part of the same endpoint.
        return apiNew.rxGetAddresses().k(o -> AddressMapperKt.mapToAddresses(o.data.historyAddresses));
    }

    @Override
    public Single<List<Address>> favoriteAddresses() {
        return apiNew.rxGetAddresses().k(o -> AddressMapperKt.mapToAddresses(o.data.favoriteAddresses));
    }

    @Override
    public Completable addAddressToFavorite(@NonNull Address address) {
        // The whole Address is wrapped in the request body.
        return apiNew.rxAddFavoriteAddress(new AddFavoriteAddressRequest(address));
    }

    @Override
    public Completable removeAddressFromFavorite(long addressId) {
        // Only the id is sent; the request's second argument is passed as null.
        return apiNew.rxRemoveFavoriteAddress(new RemoveFavoriteAddressRequest(addressId, null));
    }

    @Override
    public Single<Address> reverseGeocode(LatLng latLng) {
        // The API gets the app language from LanguageUtils, whereas the Geocoder below uses the
        // device's default locale.
        return apiPelias.reverseGeocode(latLng.latitude, latLng.longitude, LanguageUtils.getLanguage())
                .k(reverseGeocodeResponse -> {
                    Address address = AddressMapperKt.mapToAddress(reverseGeocodeResponse.data);
                    // A null mapping is never returned as a value; an IllegalStateException is
                    // thrown instead.
                    if (address != null) {
                        Logger.info(LOG_TAG, "Places API - Reverse Geocoding successful");
                        return address;
                    } else {
                        throw new IllegalStateException("Places API - Reverse Geocoding failed.");
                    }
                })
                .m(throwable -> {
                    // The throwable's message is logged, then Single.d is given a lambda that
                    // reverse geocodes the same point with the platform Geocoder and reports the
                    // outcome to its emitter.
                    Logger.info(LOG_TAG, throwable.getLocalizedMessage() + " - Fall back on Geocoder.");
                    return Single.d(singleEmitter -> {
                        Geocoder geocoder = new Geocoder(WeldaNixApp.c(), Locale.getDefault());
                        Address address = ReverseGeocoding.reverseGeocode(latLng, geocoder);
                        // A null from ReverseGeocoding becomes an error on the emitter rather than
                        // a success with no address.
                        if (address != null) {
                            Logger.info(LOG_TAG, "Geocoder - Reverse Geocoding successful");
                            singleEmitter.onSuccess(address);
                        } else {
                            singleEmitter.onError(new Throwable("Geocoder - Reverse Geocoding failed."));
                        }
                    });
                })
                .e(throwable -> Logger.info(LOG_TAG, "Error message: " + throwable.getLocalizedMessage()));
    }
}
