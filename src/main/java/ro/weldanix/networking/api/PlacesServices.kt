/*
 * Retrofit contract for place search, place details and reverse geocoding. Every call is a GET
 * with the session, place id or coordinates in the path and a lang query parameter. For latitude
 * 44.4 and longitude 26.1, the reverse path becomes /api/reverse/44.4,26.1.
 */
package ro.weldanix.networking.api


import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

import ro.weldanix.networking.api.response.reversegeocode.ReverseGeocodeResponse
import ro.weldanix.networking.api.response.search_place.SearchPlaceResponse
import ro.weldanix.networking.api.response.search_place.SearchPlacesResponse

/**
 * The leading slash makes these paths absolute. Retrofit replaces any path on the base URL and
 * keeps only its scheme and host.
 */
interface PlacesServices {
    /**
     * The session id comes before the place id in this path, while the repository's
     * getSearchPlaceDetails takes the place id first; keep each order as declared.
     */
    @GET("/api/place/details/{session_id}/{place_id}")
    suspend fun getSearchPlaceDetails(@Path("session_id") sessionId: String, @Path("place_id") placeId: String, @Query("lang") language: String): Response<SearchPlaceResponse>

    /**
     * Latitude and longitude are joined by a literal comma in one path segment and formatted by
     * Double.toString.
     */
    @GET("/api/reverse/{lat},{lon}")
    suspend fun reverseGeocode(@Path("lat") latitude: Double, @Path("lon") longitude: Double, @Query("lang") language: String): Response<ReverseGeocodeResponse>

    /**
     * encoded=true sends input exactly as given. The caller must percent-encode it, or characters
     * such as & and spaces corrupt the query.
     */
    @GET("/api/place/search/{session_id}/{type}/{lat},{lon}")
    suspend fun searchPlaces(@Path("session_id") sessionId: String, @Path("type") type: String, @Path("lat") latitude: Double, @Path("lon") longitude: Double, @Query(encoded = true, value = "input") input: String, @Query("lang") language: String): Response<SearchPlacesResponse>
}
