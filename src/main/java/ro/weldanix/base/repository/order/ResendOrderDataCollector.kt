/*
 * Rebuilds the data needed to place an order again from each received order, copying pickup,
 * destination, ride info and payment preference; a null order is forwarded as null.
 */
package ro.weldanix.base.repository.order

import kotlinx.coroutines.flow.FlowCollector

import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.PelbeVio

internal class ResendOrderDataCollector(
    private val collector: FlowCollector<PlaceOrderData?>
) : FlowCollector<Order?>{
    override suspend fun emit(value: Order?) {
        collector.emit(
            value?.let { order ->
                PlaceOrderData(
                    pickupAddress = order.pickupAddress,
                    pelbeVio = PelbeVio(
                        streetName = order.pickupAddress.streetName,
                        streetNumber = order.pickupAddress.streetNumber,
                        blockNumber = order.pickupAddress.apartmentBuilding,
                        entranceNumber = order.pickupAddress.apartmentBuildingNumber,
                        favoriteLabel = order.pickupAddress.favoriteLabel,
                        isFavorite = order.pickupAddress.isFavorite,
                        preSetFavoriteAddressType = order.pickupAddress.preSetFavoriteAddressType,
                        notesForDriver = order.pickupAddress.notesForDriver,
                        orderOptions = order.orderOptions
                    ),
                    destinationAddress = order.destinationAddress,
                    rideInfo = order.rideInfo,
                    paymentPreference = order.paymentPreference
                )
            }
        )
    }
}
