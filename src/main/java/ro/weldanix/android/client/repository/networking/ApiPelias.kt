/*
 * Declares Retrofit endpoints for reverse geocoding a coordinate, searching places near a point
 * and fetching one place's details, each sending a lang query parameter.
 */
package ro.weldanix.android.client.repository.networking

import io.reactivex.Flowable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import ro.weldanix.android.client.repository.networking.response.ReverseGeocodeResponse
import ro.weldanix.android.client.repository.networking.response.SearchPlaceDetailsResponse
import ro.weldanix.android.client.repository.networking.response.SearchPlaceResponse

interface ApiPelias {

    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path in
     * the base URL, as the other two endpoints also do.
     */
    @GET("/api/place/details/{session_id}/{place_id}")
    fun getSearchPlaceDetailsForPlaceId (
        @Path("session_id") session: String,
        @Path("place_id") placeId: String,
        @Query("lang") lang: String
    ): Single<SearchPlaceDetailsResponse>

    @GET("/api/reverse/{lat},{lon}")
    fun reverseGeocode (
        @Path("lat") latitude: Double,
        @Path("lon") longitude: Double,
        @Query("lang") lang: String
    ): Single<ReverseGeocodeResponse>

    /**
     * With encoded = true Retrofit inserts input unescaped, so callers must percent-encode it
     * themselves.
     */
    @GET("/api/place/search/{session_id}/{type}/{lat},{lon}")
    fun searchPlaces(
        @Path("session_id") session: String,
        @Path("type") type: String,
        @Path("lat") latitude: Double,
        @Path("lon") longitude: Double,
        @Query(value = "input", encoded = true) input: String,
        @Query("lang") lang: String
    ) : Flowable<SearchPlaceResponse.Data>
}
