package ro.weldanix.networking.api;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import ro.weldanix.networking.api.request.payments.DeletePaymentMethodRequest;
import ro.weldanix.networking.api.request.payments.SetDefaultPaymentMethodRequest;
import ro.weldanix.networking.api.request.payments.SetDefaultTipRequest;
import ro.weldanix.networking.api.response.EmptyPaymentsResponse;
import ro.weldanix.networking.api.response.payments.PaymentsSummaryResponse;
import ro.weldanix.networking.api.response.tips.TipsResponse;

/**
 * Payment endpoints live under the payments path rather than clients. Mutating calls return
 * EmptyPaymentsResponse instead of EmptyBaseResponse.
 */
public interface PaymentsService {
    @POST("payments/client/remove-method")
    Object deletePaymentMethod(@Body DeletePaymentMethodRequest deletePaymentMethodRequest, Continuation<? super Response<EmptyPaymentsResponse>> continuation);

    @GET("payments/client/tips")
    Object getClientTips(Continuation<? super Response<TipsResponse>> continuation);

    @GET("payments/client/methods")
    Object getPaymentsSummary(Continuation<? super Response<PaymentsSummaryResponse>> continuation);

    @POST("payments/client/set-default-method")
    Object setDefaultPaymentMethod(@Body SetDefaultPaymentMethodRequest setDefaultPaymentMethodRequest, Continuation<? super Response<EmptyPaymentsResponse>> continuation);

    @POST("payments/client/default-tips")
    Object setDefaultTip(@Body SetDefaultTipRequest setDefaultTipRequest, Continuation<? super Response<EmptyPaymentsResponse>> continuation);
}
