/*
 * Maps order details from JSON; details becomes notesForDriver, and payment method is a plain Int
 * rather than a PaymentMethod.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class OrderDetails(
    @SerializedName("id") val orderId: Int,
    @SerializedName("order_date") val orderDate: String,
    @SerializedName("payment_method") val orderPaymentMethod: Int,
    @SerializedName("details") val notesForDriver: String
)
