/*
 * Describes a stored payment method; the card issuer and expiration date may be null.
 */
package ro.weldanix.base.domain.model

data class PaymentMethod(
    val paymentId: String, /* Id of the payment method. */
    val paymentType: PaymentType,
    val paymentIdentifierForDisplay: String,
    val creditCardIssuer: CreditCardIssuer?,
    val expirationDate: String?
)
