/*
 * Retrofit contract for payment methods and tips. GET calls read the methods summary and the tip
 * list. POST calls change the default method or the default tip, or remove a method.
 */
package ro.weldanix.networking.api


import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import ro.weldanix.networking.api.request.payments.DeletePaymentMethodRequest
import ro.weldanix.networking.api.request.payments.SetDefaultPaymentMethodRequest
import ro.weldanix.networking.api.request.payments.SetDefaultTipRequest
import ro.weldanix.networking.api.response.EmptyPaymentsResponse
import ro.weldanix.networking.api.response.payments.PaymentsSummaryResponse
import ro.weldanix.networking.api.response.tips.TipsResponse

/**
 * Payment endpoints live under the payments path rather than clients. Mutating calls return
 * EmptyPaymentsResponse instead of EmptyBaseResponse.
 */
interface PaymentsService {
    /**
     * Removal is a POST with a body, not an HTTP DELETE.
     */
    @POST("payments/client/remove-method")
    suspend fun deletePaymentMethod(@Body deletePaymentMethodRequest: DeletePaymentMethodRequest): Response<EmptyPaymentsResponse>

    @GET("payments/client/tips")
    suspend fun getClientTips(): Response<TipsResponse>

    /**
     * The path says "methods" while the call is named for the summary; it returns
     * PaymentsSummaryResponse.
     */
    @GET("payments/client/methods")
    suspend fun getPaymentsSummary(): Response<PaymentsSummaryResponse>

    @POST("payments/client/set-default-method")
    suspend fun setDefaultPaymentMethod(@Body setDefaultPaymentMethodRequest: SetDefaultPaymentMethodRequest): Response<EmptyPaymentsResponse>

    /**
     * Sets the default tip with a SetDefaultTipRequest body, while the tip list is read from the
     * separate tips path by GET.
     */
    @POST("payments/client/default-tips")
    suspend fun setDefaultTip(@Body setDefaultTipRequest: SetDefaultTipRequest): Response<EmptyPaymentsResponse>
}
