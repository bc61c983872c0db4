/*
 * Contract for the user's payments: a summary of payment methods, retry and removal of a payment,
 * the default tip and default method choices, and reads of the preferred tip and method.
 */
package ro.weldanix.base.repository.payments



import java.io.IOException

import ro.weldanix.base.domain.model.PaymentMethod
import ro.weldanix.base.domain.model.PaymentsSummary
import ro.weldanix.base.domain.model.RetryPaymentsStatusCode
import ro.weldanix.base.domain.model.Tip

interface PaymentsRepository {
	@Throws(IOException::class)
	suspend fun getPaymentsSummary(): PaymentsSummary

	/**
	 * Retries the payment with the given id and reports the outcome as a status code; a network
	 * failure surfaces as IOException instead.
	 */
	@Throws(IOException::class)
	suspend fun retryPayments(paymentId: String): RetryPaymentsStatusCode

	@Throws(IOException::class)
	suspend fun deletePayment(paymentId: String)

	@Throws(IOException::class)
	suspend fun getTips(): List<Tip>

	/**
	 * Unlike getTips this declares no IOException, so the preferred tip can be read without a
	 * network failure surfacing.
	 */
	suspend fun getPreferredTip(): Tip

	/**
	 * Chooses the tip by preset number, not by a Tip object.
	 */
	@Throws(IOException::class)
	suspend fun setDefaultTip(tipPreset: Int)

	/**
	 * The payment method is chosen by its vessel id, not by a full PaymentMethod object.
	 */
	@Throws(IOException::class)
	suspend fun setDefaultPaymentMethod(paymentMethodVesselId: String)

	/**
	 * Declares no IOException, like getPreferredTip.
	 */
	suspend fun getPreferredPaymentMethod(): PaymentMethod
}
