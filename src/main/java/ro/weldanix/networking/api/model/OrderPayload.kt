package ro.weldanix.networking.api.model

import h4.c_2

/**
 * Every field is nullable; pickupAddress defaults to null when omitted.
 */
data class OrderPayload(
    @c_2("id") val id: Int?,
    @c_2("status") val status: Int?,
    @c_2("pickup_address") val pickupAddress: String? = null
)
