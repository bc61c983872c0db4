/*
 * Builds the domain driver data for an order from the network payload: driver position, distance,
 * order status and ETA, plus each message converted by OrderMessageMapper with the driver's id and
 * avatar attached.
 */
package ro.weldanix.base.domain.mapper

import java.text.ParseException

import ro.weldanix.base.domain.model.DriverInfoForOrder
import ro.weldanix.networking.api.model.DriverInfoForOrder as NetworkDriverInfoForOrder

class DriverInfoForOrderMapper(private val orderMessageMapper: OrderMessageMapper) {

    /**
     * A null eta becomes 0. Messages keep their network order, and the ParseException declared
     * here can only come out of the nested message mapping.
     */
    @Throws(ParseException::class)
    fun mapToDomain(network: NetworkDriverInfoForOrder): DriverInfoForOrder {
        return DriverInfoForOrder(
            latitude = network.driver.latitude,
            longitude = network.driver.longitude,
            distance = network.distance,
            orderStatus = network.orderStatus,
            eta = network.eta ?: 0,
            messages = network.messages.map { networkDriverMessage ->
                orderMessageMapper.mapToDomain(
                    orderMessage = networkDriverMessage,
                    driverId = network.driver.id,
                    driverAvatar = network.driver.profilePictureUrl,
                )
            }
        )
    }

}
