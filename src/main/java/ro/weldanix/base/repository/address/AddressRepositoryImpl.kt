/*
 * Wraps a remote address data source so that each public call catches any Exception and throws
 * whatever appErrorHandler returns for it. Geocoding and place lookups also get a language code
 * from the session, with "ro" used when the session has none. Favorite addresses come back from
 * the remote source as one flat list. fetchFavoriteAddressesWithPreSets splits that list into
 * home, work and other groups by label. migrateUserFavoriteAddresses builds on that split to
 * promote plain "home" and "work" labels to the preset labels.
 */
package ro.weldanix.base.repository.address

import ro.weldanix.base.error_handler.AppErrorHandler
import app.session.SessionManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.FavoriteAddressesModel
import ro.weldanix.base.domain.model.PreSetFavoriteLabel
import ro.weldanix.base.domain.model.SearchPlace
import ro.weldanix.base.remote_data_sources.RemoteAddressDataSource

/**
 * Holds no state of its own beyond the three injected collaborators.
 */
class AddressRepositoryImpl(
    private val remoteAddressDataSource: RemoteAddressDataSource,
    private val starPreferencesStore: SessionManager,
    private val appErrorHandler: AppErrorHandler
) : AddressRepository {

    override suspend fun applyReverseGeocoding(latitude: Double, longitude: Double): Address {
        return try {
            // The session value is read on every call, so a language change applies to the next
            // request.
            val languageCode = starPreferencesStore.getLanguageCode() ?: "ro"
            remoteAddressDataSource.applyReverseGeocoding(latitude, longitude, languageCode)
        } catch (e: Exception) {
            // appErrorHandler is called as a function and its result is thrown, so callers see the
            // mapped error instead of the raw exception.
            throw appErrorHandler(e)
        }
    }

    override suspend fun fetchFavoriteAddresses(): List<Address> {
        return try {
            remoteAddressDataSource.fetchFavoriteAddresses()
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    override suspend fun fetchFavoriteAddressesWithPreSets(): FavoriteAddressesModel {
        return try {
            val favoriteAddresses = remoteAddressDataSource.fetchFavoriteAddresses()
            // Every group only considers entries with isFavorite true and a non-empty label. Home
            // and work each take the first matching entry, so any later duplicates are ignored.
            // otherAddresses drops every label listed in PreSetFavoriteLabel.INSTANCE.contents.
            // For example, a list labelled [PRE_SET_HOME, PRE_SET_HOME, null] yields the first
            // entry as home and puts the null-labelled entry in no group.
            FavoriteAddressesModel(
                homeAddress = favoriteAddresses.firstOrNull { address ->
                    address.isFavorite == true
                            && address.favoriteLabel.isNullOrEmpty().not()
                            && address.favoriteLabel == "PRE_SET_HOME"
                },
                workAddress = favoriteAddresses.firstOrNull { address ->
                    address.isFavorite == true
                            && address.favoriteLabel.isNullOrEmpty().not()
                            && address.favoriteLabel == "PRE_SET_WORK"
                },
                otherAddresses = favoriteAddresses.filter { address ->
                    address.isFavorite == true
                            && address.favoriteLabel.isNullOrEmpty().not()
                            && address.favoriteLabel !in PreSetFavoriteLabel.INSTANCE.contents
                }
            )
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    override suspend fun fetchRecentAddresses(): List<Address> {
        return try {
            remoteAddressDataSource.fetchRecentAddresses()
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    override suspend fun fetchSearchPlaces(
        query: String,
        sessionUuid: String,
        latitude: Double,
        longitude: Double,
        fetchAddressDetails: String
    ): List<SearchPlace> {
        return try {
            val languageCode = starPreferencesStore.getLanguageCode() ?: "ro"
            remoteAddressDataSource.fetchSearchPlaces(
                query, sessionUuid, latitude, longitude, fetchAddressDetails, languageCode
            )
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    override suspend fun fetchRecommendedAddresses(
        sessionUuid: String,
        mostCommonAddressTypeId: String,
        latitude: Double,
        longitude: Double
    ): List<SearchPlace> {
        return try {
            val languageCode = starPreferencesStore.getLanguageCode() ?: "ro"
            // Arguments are reordered for the data source: a fixed first argument comes first, and
            // mostCommonAddressTypeId is passed fifth, after longitude.
            remoteAddressDataSource.fetchRecommendedAddresses(
                "",
                sessionUuid,
                latitude,
                longitude, mostCommonAddressTypeId,
                languageCode
            )
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    override suspend fun getSearchPlaceDetails(
        placeId: String,
        sessionUuid: String
    ): SearchPlace {
        return try {
            val languageCode = starPreferencesStore.getLanguageCode() ?: "ro"
            remoteAddressDataSource.getSearchPlaceDetails(placeId, sessionUuid, languageCode)
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    override suspend fun addAddressToFavorites(address: Address) {
        try {
            remoteAddressDataSource.addAddressToFavorites(address)
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    override suspend fun removeAddressFromFavorites(addressId: Int) {
        try {
            remoteAddressDataSource.removeAddressFromFavorites(addressId)
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }

    override suspend fun migrateUserFavoriteAddresses() {
        try {
            // This goes through the repository's own method, so a failure there is mapped once and
            // then mapped again by the outer catch.
            val preSetFavoriteAddresses = fetchFavoriteAddressesWithPreSets()
            // Migration runs only when neither preset exists; if just one of them is present,
            // nothing is changed, even when the other is missing.
            if (preSetFavoriteAddresses.homeAddress == null &&
                preSetFavoriteAddresses.workAddress == null
            ) {
                // coroutineScope returns only after both launched children finish. A failure in
                // one child cancels the other and is rethrown here into the catch below.
                coroutineScope {
                    launch {
                        // Matches "home" ignoring case, so "Home" or "HOME" qualify. The search
                        // covers otherAddresses only, and the first match wins.
                        val newHomeAddress = preSetFavoriteAddresses
                            .otherAddresses.firstOrNull { address ->
                                address.isFavorite == true
                                        && address.favoriteLabel.isNullOrEmpty().not()
                                        && address.favoriteLabel.equals("home", true)

                            }
                        newHomeAddress?.let {
                            // Sends a copy that differs only in its label, so every other field of
                            // the matched address, including any id, is kept.
                            addAddressToFavorites(
                                newHomeAddress.copy(favoriteLabel = "PRE_SET_HOME")
                            )
                        }
                    }
                    launch {
                        // Same search as for home, matching "work" ignoring case.
                        val newWorkAddress = preSetFavoriteAddresses
                            .otherAddresses.firstOrNull { address ->
                                address.isFavorite == true
                                        && address.favoriteLabel.isNullOrEmpty().not()
                                        && address.favoriteLabel.equals("work", true)
                            }
                        newWorkAddress?.let {
                            // Runs concurrently with the home update, so the two remote calls may
                            // complete in either order.
                            addAddressToFavorites(
                                newWorkAddress.copy(favoriteLabel = "PRE_SET_WORK")
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            throw appErrorHandler(e)
        }
    }
}
