package ro.weldanix.base.repository.order

import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.PelbeVio
import ro.weldanix.base.domain.model.RideInfo

/**
 * Data used for placing an order. This class groups together information from other classes / entities in order to
 * be passed to the repository layer for being used (mainly) by [PlaceOrderRequestBuilder].
 *
 * @param pickupAddress A pickup [Address] indicating the starting point for the ride request.
 * @param pelbeVio Contains additional details about the pickup location (street number, block, entrance,
 *                             order options and notes for the driver). Optional value, can be null.
 * @param intermediaryDestinationAddress A [Address] indicating an intermediate destination for the ride request.
 *                                       Optional value, can be null.
 * @param destinationAddress A [Address] indicating the destination for the ride request. May be null, if the
 *                           user hasn't specified the destination address.
 * @param rideInfo A [RideInfo] object containing information about the ride request.
 * @param paymentPreference A [PaymentPreference] object representing the user's payment preferences.
 */
data class PlaceOrderData(
    val pickupAddress: Address,
    val pelbeVio: PelbeVio? = null,
    val intermediaryDestinationAddress: Address? = null,
    val destinationAddress: Address? = null,
    val rideInfo: RideInfo,
    val paymentPreference: PaymentPreference
)
