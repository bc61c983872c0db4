/*
 * Groups the data for an order: its details, an address, an optional destination and a list of
 * waypoints.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills pelbeVio from "address_details". destinationAddressDetails is nullable, so it may be
 * absent.
 */
data class PlaceOrderData(
    @SerializedName("order_details")
    val orderDetails: OrderDetails,

    @SerializedName("address_details")
    val pelbeVio: AddressDetails,

    @SerializedName("destination_address_details")
    val destinationAddressDetails: AddressDetails?,

    @SerializedName("waypoints")
    val waypoints: List<Waypoint>
)
