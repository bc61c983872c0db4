/*
 * Retrofit contract with one GET that retries payment for the method id placed in the path.
 */
package ro.weldanix.networking.api


import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

import ro.weldanix.networking.api.response.payments.RetryPaymentsResponse

/**
 * This path has no "payments/" prefix and no leading slash, so it depends on a base URL distinct
 * from PaymentsService's.
 */
interface RetryPaymentsService {
    /**
     * methodId is path-encoded, so an id containing a slash cannot split the path.
     */
    @GET("client/retry-payments/{method_id}")
    suspend fun retryPayments(@Path("method_id") methodId: String): Response<RetryPaymentsResponse>
}
