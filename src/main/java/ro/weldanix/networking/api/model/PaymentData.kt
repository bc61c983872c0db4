/*
 * Holds a payment's numeric code and its status text, read from snake_case JSON keys.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class PaymentData(
    @SerializedName("payment_code")
    val paymentCode: Int,

    @SerializedName("payment_status")
    val paymentStatus: String
)
