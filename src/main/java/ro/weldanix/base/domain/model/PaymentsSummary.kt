/*
 * Lists payment methods, the selected one's id, and the balance text.
 */
package ro.weldanix.base.domain.model

data class PaymentsSummary(
    val selectedPaymentId: String,
    val paymentMethods: List<PaymentMethod>,
    val balance: String
)
