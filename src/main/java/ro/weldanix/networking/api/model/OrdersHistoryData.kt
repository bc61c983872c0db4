/*
 * Wraps the paginated order history sent under the JSON key "orders".
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

data class OrdersHistoryData(
    @SerializedName("orders")
    val ordersHistory: OrdersHistory
)
