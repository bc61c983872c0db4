/*
 * Gson request body that combines a payment method code, the pickup address held in pelbeVio, a
 * nullable destination, a list of waypoints, a list of integer option codes and free-text details.
 */
package ro.weldanix.networking.api.request.order

import com.google.gson.annotations.SerializedName

data class PlaceOrderRequest(
    @field:SerializedName("payment_method")
    val paymentMethod: Int,
    @field:SerializedName("pickup")
    val pelbeVio: AddressDetails,
    @field:SerializedName("destination")
    val destinationAddressDetails: AddressDetails?, // optional
    @field:SerializedName("waypoints")
    val waypoints: List<AddressDetails>,
    @field:SerializedName("options")
    val orderOptions: List<Int>,
    @field:SerializedName("details")
    val notesForDriver: String,
)
