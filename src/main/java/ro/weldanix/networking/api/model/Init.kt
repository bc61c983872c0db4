/*
 * Gson fills this startup response from JSON, mapping each snake_case key to a Kotlin property
 * through @SerializedName; for example, the tips key lands in defaultTipValue.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields reflectively, so nullable properties such as order or maintenance stay null
 * when their key is absent, and non-null ones are not enforced either.
 */
data class Init(
    @SerializedName("error") val error: Int,
    @SerializedName("timestamp") val timestamp: Double,
    @SerializedName("payment_method") val paymentMethod: PaymentMethod,
    @SerializedName("tips") val defaultTipValue: Int?,
    @SerializedName("maintenance") val maintenance: Maintenance?,
    @SerializedName("user_action_campaign") val userActionCampaign: List<Campaign>?,
    @SerializedName("order_id") val orderId: Int?,
    @SerializedName("order") val order: Order?,
    @SerializedName("driver_info") val driverInfo: DriverInfo?,
    @SerializedName("order_status") val orderStatus: Int?,
    @SerializedName("order_feedback") val orderFeedback: OrderFeedback?
)
