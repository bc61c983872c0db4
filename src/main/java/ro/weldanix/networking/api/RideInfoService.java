package ro.weldanix.networking.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import ro.weldanix.networking.api.request.ride_info.RideInfoRequest;
import ro.weldanix.networking.api.response.ride_info.RideInfoResponse;

/**
 * The "info2" path segment is part of the endpoint name and must match the server route exactly.
 */
public interface RideInfoService {
    @Deprecated
    String CLIENTS = "clients";
    Companion COMPANION = Companion.$$INSTANCE;

    @POST("clients/ride/info2")
    Object getRideInfo(@Body RideInfoRequest rideInfoRequest, Continuation<? super Response<RideInfoResponse>> continuation);

    public static final class Companion {
        public static final String CLIENTS = "clients";
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
