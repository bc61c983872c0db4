/*
 * Restores an order by storing any countdown values that were provided and recomputing ride info
 * from the order's addresses. It then hands the repository a copy of the order carrying that ride
 * info.
 */
package ro.weldanix.base.use_cases

import ro.weldanix.base.domain.model.Address
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.RideInfo
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.ride_info.RideInfoRepository

class RestoreOrderUseCase constructor(
    private val orderRepository: OrderRepository,
    private val rideInfoRepository: RideInfoRepository
) {

    private suspend fun fetchRideInfo(
        pickupAddress: Address,
        intermediaryDestinationAddress: Address?,
        destinationAddress: Address?
    ): RideInfo {
        // A missing intermediary or destination address is sent as 0.0 coordinates, and any
        // failure of the lookup yields a default RideInfo so the restore still goes ahead.
        return try {
            rideInfoRepository.fetchRideInfo(
                pickupLatitude = pickupAddress.latitude,
                pickupLongitude = pickupAddress.longitude,
                intermediaryDestinationLatitude = intermediaryDestinationAddress?.latitude ?: 0.0,
                intermediaryDestinationLongitude = intermediaryDestinationAddress?.longitude ?: 0.0,
                destinationLatitude = destinationAddress?.latitude ?: 0.0,
                destinationLongitude = destinationAddress?.longitude ?: 0.0,
            )
        } catch (throwable: Throwable) {
            RideInfo()
        }
    }

    suspend operator fun invoke(
        order: Order,
        remainingTime: Int?,
        acceptDriverRemainingTime: Int?,
    ) {
        // A null timer leaves the repository's current value untouched.
        if (remainingTime != null) {
            orderRepository.setOrderRemainingTime(remainingTime)
        }
        if (acceptDriverRemainingTime != null) {
            orderRepository.setAcceptDriverRemainingTime(acceptDriverRemainingTime)
        }
        val pickupAddress = order.pickupAddress
        // The local names are the reverse of their sources, and the call passes them in reverse
        // order too. So the order's intermediary address reaches the intermediary parameter and
        // its destination reaches the destination parameter.
        val destinationAddress = order.intermediaryDestinationAddress
        val intermediaryDestinationAddress = order.destinationAddress
        val rideInfo = fetchRideInfo(pickupAddress, destinationAddress, intermediaryDestinationAddress)
        val orderInfoMut = order.copy(rideInfo = rideInfo)
        orderRepository.restoreOrder(order = orderInfoMut)
    }
}
