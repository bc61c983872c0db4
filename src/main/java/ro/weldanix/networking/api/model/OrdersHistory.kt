package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

// pagination
data class OrdersHistory(
    @SerializedName("current_page")
    val currentPage: Int,

    @SerializedName("last_page")
    val lastPage: Int,

    @SerializedName("per_page")
    val ordersPerPage: Int,

    @SerializedName("data")
    val orders: List<Order>
)
