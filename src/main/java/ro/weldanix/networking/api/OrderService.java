package ro.weldanix.networking.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Query;

import ro.weldanix.networking.api.request.driver.FetchDriverInfoForOrderRequest;
import ro.weldanix.networking.api.request.order.AcceptDriverRequest;
import ro.weldanix.networking.api.request.order.CancelOrderRequest;
import ro.weldanix.networking.api.request.order.DeleteOrderFromHistoryRequest;
import ro.weldanix.networking.api.request.order.PlaceOrderRequest;
import ro.weldanix.networking.api.request.order.ReportAbuseRequest;
import ro.weldanix.networking.api.request.order.SendMessageToDriverRequest;
import ro.weldanix.networking.api.request.order.SubmitOrderDriverRequest;
import ro.weldanix.networking.api.response.EmptyBaseResponse;
import ro.weldanix.networking.api.response.driver.FetchDriverInfoForOrderResponse;
import ro.weldanix.networking.api.response.order.AcceptDriverResponse;
import ro.weldanix.networking.api.response.order.OrdersHistoryResponse;
import ro.weldanix.networking.api.response.order.PlaceOrderResponse;

/**
 * Retrofit suspend endpoints for the order lifecycle and history. Every call is a POST, including
 * reads.
 */
public interface OrderService {
    @Deprecated
    String CLIENTS = "clients";
    Companion COMPANION = Companion.$$INSTANCE;

    @POST("clients/accept-driver")
    Object acceptDriver(@Body AcceptDriverRequest acceptDriverRequest, Continuation<? super Response<AcceptDriverResponse>> continuation);

    @POST("clients/cancel-order")
    Object cancelOrder(@Body CancelOrderRequest cancelOrderRequest, Continuation<? super Response<EmptyBaseResponse>> continuation);

    @POST("clients/delete-order-from-history")
    Object deleteOrderFromHistory(@Body DeleteOrderFromHistoryRequest deleteOrderFromHistoryRequest, Continuation<? super Response<EmptyBaseResponse>> continuation);

    @POST("clients/driver-info-for-order")
    Object fetchDriverInfoForOrder(@Body FetchDriverInfoForOrderRequest fetchDriverInfoForOrderRequest, Continuation<? super Response<FetchDriverInfoForOrderResponse>> continuation);

    /**
     * The page number is sent as a query parameter on a POST with no body, not in a JSON body.
     */
    @POST("clients/get-orders")
    Object fetchOrdersHistory(@Query("page") int page, Continuation<? super Response<OrdersHistoryResponse>> continuation);

    @POST("clients/place-order")
    Object placeOrder(@Body PlaceOrderRequest placeOrderRequest, Continuation<? super Response<PlaceOrderResponse>> continuation);

    @POST("clients/report-abuse")
    Object reportAbuse(@Body ReportAbuseRequest reportAbuseRequest, Continuation<? super Response<EmptyBaseResponse>> continuation);

    @POST("clients/send-driver-message")
    Object sendMessageToDriver(@Body SendMessageToDriverRequest sendMessageToDriverRequest, Continuation<? super Response<EmptyBaseResponse>> continuation);

    /**
     * Sends the driver review for a finished order. The reply carries no data beyond the base
     * response.
     */
    @POST("clients/review-driver")
    Object submitOrderDriverReview(@Body SubmitOrderDriverRequest submitOrderDriverRequest, Continuation<? super Response<EmptyBaseResponse>> continuation);

    public static final class Companion {
        public static final String CLIENTS = "clients";
        static final Companion $$INSTANCE = new Companion();

        private Companion() {
        }
    }
}
