/*
 * Retrofit contract for placing, following and closing an order and for order history. Each call
 * except the history read takes its own request type as the body. Every call returns the raw
 * Response, so the caller checks success and error bodies.
 */
package ro.weldanix.networking.api


import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

import ro.weldanix.networking.api.request.driver.FetchDriverInfoForOrderRequest
import ro.weldanix.networking.api.request.order.AcceptDriverRequest
import ro.weldanix.networking.api.request.order.CancelOrderRequest
import ro.weldanix.networking.api.request.order.DeleteOrderFromHistoryRequest
import ro.weldanix.networking.api.request.order.PlaceOrderRequest
import ro.weldanix.networking.api.request.order.ReportAbuseRequest
import ro.weldanix.networking.api.request.order.SendMessageToDriverRequest
import ro.weldanix.networking.api.request.order.SubmitOrderDriverRequest
import ro.weldanix.networking.api.response.EmptyBaseResponse
import ro.weldanix.networking.api.response.driver.FetchDriverInfoForOrderResponse
import ro.weldanix.networking.api.response.order.AcceptDriverResponse
import ro.weldanix.networking.api.response.order.OrdersHistoryResponse
import ro.weldanix.networking.api.response.order.PlaceOrderResponse

/**
 * Retrofit suspend endpoints for the order lifecycle and history. Every call is a POST, including
 * reads.
 */
interface OrderService {

    /**
     * Unlike most mutations here, accepting a driver returns its own AcceptDriverResponse instead
     * of EmptyBaseResponse.
     */
    @POST("clients/accept-driver")
    suspend fun acceptDriver(@Body acceptDriverRequest: AcceptDriverRequest): Response<AcceptDriverResponse>

    /**
     * Cancel, delete, report, message and review all reply with EmptyBaseResponse, so only the
     * Response status and the base fields tell the outcome.
     */
    @POST("clients/cancel-order")
    suspend fun cancelOrder(@Body cancelOrderRequest: CancelOrderRequest): Response<EmptyBaseResponse>

    @POST("clients/delete-order-from-history")
    suspend fun deleteOrderFromHistory(@Body deleteOrderFromHistoryRequest: DeleteOrderFromHistoryRequest): Response<EmptyBaseResponse>

    /**
     * Fetches driver info for an order with a body from the driver request package, though this is
     * an order endpoint.
     */
    @POST("clients/driver-info-for-order")
    suspend fun fetchDriverInfoForOrder(@Body fetchDriverInfoForOrderRequest: FetchDriverInfoForOrderRequest): Response<FetchDriverInfoForOrderResponse>

    /**
     * The page number is sent as a query parameter on a POST with no body, not in a JSON body.
     */
    @POST("clients/get-orders")
    suspend fun fetchOrdersHistory(@Query("page") page: Int): Response<OrdersHistoryResponse>

    /**
     * Returns a PlaceOrderResponse with data from the server, unlike the EmptyBaseResponse calls.
     */
    @POST("clients/place-order")
    suspend fun placeOrder(@Body placeOrderRequest: PlaceOrderRequest): Response<PlaceOrderResponse>

    @POST("clients/report-abuse")
    suspend fun reportAbuse(@Body reportAbuseRequest: ReportAbuseRequest): Response<EmptyBaseResponse>

    /**
     * The message text to the driver goes in the request body, not in a query parameter.
     */
    @POST("clients/send-driver-message")
    suspend fun sendMessageToDriver(@Body sendMessageToDriverRequest: SendMessageToDriverRequest): Response<EmptyBaseResponse>

    /**
     * Sends the driver review for a finished order. The reply carries no data beyond the base
     * response.
     */
    @POST("clients/review-driver")
    suspend fun submitOrderDriverReview(@Body submitOrderDriverRequest: SubmitOrderDriverRequest): Response<EmptyBaseResponse>

    /**
     * CLIENTS equals the paths' first segment, but the annotations write that segment out
     * literally.
     */
    companion object {
        const val CLIENTS: String = "clients"
    }
}
