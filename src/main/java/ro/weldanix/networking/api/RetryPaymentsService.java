package ro.weldanix.networking.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;

import ro.weldanix.networking.api.response.payments.RetryPaymentsResponse;

/**
 * This path has no "payments/" prefix and no leading slash, so it depends on a base URL distinct
 * from PaymentsService's.
 */
public interface RetryPaymentsService {
    @GET("client/retry-payments/{method_id}")
    Object retryPayments(@Path("method_id") String methodId, Continuation<? super Response<RetryPaymentsResponse>> continuation);
}
