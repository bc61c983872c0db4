/*
 * Carries client settings read by Gson, covering order lifetime, waiting time, card payment,
 * driver offer count and polling intervals.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Only the two polling intervals are nullable, and max_driver_offers_to_display is read into
 * maxDriversToLookup.
 */
data class ClientAppSettings(
    @JsonKey("max_lifetime_order") val orderMaxLifetime: Int,
    @JsonKey("max_waiting_timer") val maxWaitingTime: Int,
    @JsonKey("card_payment") val optInToCardPayment: Boolean,
    @JsonKey("search_polling_interval") val syraRelPollingInterval: Int?,
    @JsonKey("max_driver_offers_to_display") val maxDriversToLookup: Int,
    @JsonKey("active_order_polling_interval") val activeOrderPollingInterval: Int?,
)
