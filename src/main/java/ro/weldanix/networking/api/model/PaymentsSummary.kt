/*
 * Bundles the payment methods with the id of the default one, taken from the "default" key, and a
 * balance kept as text.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class PaymentsSummary(
    @SerializedName("default")
    val selectedPaymentId: String,

    @SerializedName("methods")
    val paymentMethods: List<PaymentMethod>,

    @SerializedName("balance")
    val balance: String
)
