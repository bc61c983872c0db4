/*
 * Pairs the payment method to use with the tip to add.
 */
package ro.weldanix.base.domain.model

data class PaymentPreference(
    val paymentMethod: PaymentMethod,
    val tip: Tip
)
