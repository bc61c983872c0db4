package ro.weldanix.networking.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import ro.weldanix.networking.api.response.reversegeocode.ReverseGeocodeResponse;
import ro.weldanix.networking.api.response.search_place.SearchPlaceResponse;
import ro.weldanix.networking.api.response.search_place.SearchPlacesResponse;

/**
 * The leading slash makes these paths absolute. Retrofit replaces any path on the base URL and
 * keeps only its scheme and host.
 */
public interface PlacesServices {
    @GET("/api/place/details/{session_id}/{place_id}")
    Object getSearchPlaceDetails(@Path("session_id") String sessionId, @Path("place_id") String placeId, @Query("lang") String language, Continuation<? super Response<SearchPlaceResponse>> continuation);

    /**
     * Latitude and longitude are joined by a literal comma in one path segment and formatted by
     * Double.toString.
     */
    @GET("/api/reverse/{lat},{lon}")
    Object reverseGeocode(@Path("lat") double latitude, @Path("lon") double longitude, @Query("lang") String language, Continuation<? super Response<ReverseGeocodeResponse>> continuation);

    /**
     * encoded=true sends input exactly as given. The caller must percent-encode it, or characters
     * such as & and spaces corrupt the query.
     */
    @GET("/api/place/search/{session_id}/{type}/{lat},{lon}")
    Object searchPlaces(@Path("session_id") String sessionId, @Path("type") String type, @Path("lat") double latitude, @Path("lon") double longitude, @Query(encoded = true, value = "input") String input, @Query("lang") String language, Continuation<? super Response<SearchPlacesResponse>> continuation);
}
