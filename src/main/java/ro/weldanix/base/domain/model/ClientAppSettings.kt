/*
 * Holds client settings: order and waiting limits, driver lookup cap, optional polling intervals,
 * mutable card-payment opt-in.
 */
package ro.weldanix.base.domain.model

data class ClientAppSettings(
    val orderMaxLifetime: Int,
    val maxWaitingTime: Int,
    var optInToCardPayment: Boolean,
    val syraRelPollingInterval: Int?,
    val maxDriversToLookup: Int,
    val activeOrderPollingInterval: Int?
)
