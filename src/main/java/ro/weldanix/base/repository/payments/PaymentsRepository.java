package ro.weldanix.base.repository.payments;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.io.IOException;
import java.util.List;

import ro.weldanix.base.domain.model.PaymentMethod;
import ro.weldanix.base.domain.model.PaymentsSummary;
import ro.weldanix.base.domain.model.RetryPaymentsStatusCode;
import ro.weldanix.base.domain.model.Tip;

public interface PaymentsRepository {
	Object getPaymentsSummary(Continuation<? super PaymentsSummary> $completion) throws IOException;

	/**
	 * Retries the payment with the given id and reports the outcome as a status code; a network
	 * failure surfaces as IOException instead.
	 */
	Object retryPayments(String paymentId, Continuation<? super RetryPaymentsStatusCode> $completion) throws IOException;

	Object deletePayment(String paymentId, Continuation<? super Unit> $completion) throws IOException;

	Object getTips(Continuation<? super List<Tip>> $completion) throws IOException;

	/**
	 * Unlike getTips this declares no IOException, so the preferred tip can be read without a
	 * network failure surfacing.
	 */
	Object getPreferredTip(Continuation<? super Tip> $completion);

	Object setDefaultTip(int tipPreset, Continuation<? super Unit> $completion) throws IOException;

	/**
	 * The payment method is chosen by its vessel id, not by a full PaymentMethod object.
	 */
	Object setDefaultPaymentMethod(String paymentMethodVesselId, Continuation<? super Unit> $completion) throws IOException;

	Object getPreferredPaymentMethod(Continuation<? super PaymentMethod> $completion);
}
