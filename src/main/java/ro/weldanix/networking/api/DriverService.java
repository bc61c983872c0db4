package ro.weldanix.networking.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;

import ro.weldanix.networking.api.request.driver.FetchDriversForOrderRequest;
import ro.weldanix.networking.api.request.order.AddDriverToBlockedDriversRequest;
import ro.weldanix.networking.api.request.order.AddDriverToFavoriteDriversRequest;
import ro.weldanix.networking.api.request.order.RemoveDriverFromBlockedDriversRequest;
import ro.weldanix.networking.api.request.order.RemoveDriverToFavoriteDriversRequest;
import ro.weldanix.networking.api.response.EmptyBaseResponse;
import ro.weldanix.networking.api.response.driver.FetchBlockedDriversResponse;
import ro.weldanix.networking.api.response.driver.FetchDriversForOrderResponse;
import ro.weldanix.networking.api.response.driver.FetchFavoriteDriversResponse;

/**
 * Retrofit suspend endpoints for favorite and blocked drivers. Each add or remove call takes its
 * own request type.
 */
public interface DriverService {
    @Deprecated
    String CLIENTS = "clients";
    Companion COMPANION = Companion.$$INSTANCE;

    @POST("clients/add-blacklisted-driver")
    Object addDriverToBlockedDrivers(@Body AddDriverToBlockedDriversRequest addDriverToBlockedDriversRequest, Continuation<? super Response<EmptyBaseResponse>> continuation);

    @POST("clients/add-favorite-driver")
    Object addDriverToFavoriteDrivers(@Body AddDriverToFavoriteDriversRequest addDriverToFavoriteDriversRequest, Continuation<? super Response<EmptyBaseResponse>> continuation);

    @POST("clients/get-blacklist-drivers")
    Object fetchBlockedDrivers(Continuation<? super Response<FetchBlockedDriversResponse>> continuation);

    /**
     * Asks whether drivers are available for an order before it is placed. The request body
     * carries the order parameters.
     */
    @POST("clients/has-drivers-for-order")
    Object fetchDriversForOrder(@Body FetchDriversForOrderRequest fetchDriversForOrderRequest, Continuation<? super Response<FetchDriversForOrderResponse>> continuation);

    @POST("clients/get-favorite-drivers")
    Object fetchFavoriteDrivers(Continuation<? super Response<FetchFavoriteDriversResponse>> continuation);

    @POST("clients/remove-blacklisted-drivers")
    Object removeDriverFromBlockedDrivers(@Body RemoveDriverFromBlockedDriversRequest removeDriverFromBlockedDriversRequest, Continuation<? super Response<EmptyBaseResponse>> continuation);

    /**
     * The request class name says "To" although this call removes a driver; it is used here as
     * named.
     */
    @POST("clients/remove-favorite-drivers")
    Object removeDriverFromFavoriteDrivers(@Body RemoveDriverToFavoriteDriversRequest removeDriverToFavoriteDriversRequest, Continuation<? super Response<EmptyBaseResponse>> continuation);

    public static final class Companion {
        public static final String CLIENTS = "clients";
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
