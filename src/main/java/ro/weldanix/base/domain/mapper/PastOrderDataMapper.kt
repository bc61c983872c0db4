/*
 * Builds the summary of a past order, either from a domain Order or from a feedback payload sent
 * by the server. Both paths return null rather than a partial summary. An Order needs a driver and
 * a Finished status. Feedback needs a status, and the status and driver are converted by the
 * injected mappers.
 */
package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.OrderStatus
import ro.weldanix.base.domain.model.OrderStatusMapper
import ro.weldanix.base.domain.model.PastOrderData
import ro.weldanix.networking.api.model.OrderFeedback

class PastOrderDataMapper(
    private val orderStatusMapper: OrderStatusMapper,
    private val driverMapper: DriverMapper
) {
    fun mapFromOrder(order: Order): PastOrderData? {
        val driver = order.driver
        // Safe cast: any status other than OrderStatus.Active.Finished gives null here, and the
        // method then returns null.
        val finishedOrderStatus = order.orderStatus as? OrderStatus.Active.Finished
        return if (driver != null && finishedOrderStatus != null) {
            // Street name and number are joined with one space, e.g. "Main" and "12" give "Main
            // 12". A missing destination address stays null instead of becoming an empty string.
            PastOrderData(
                orderId = order.orderId,
                pickupStreetNameAndNumber = order.pickupAddress.streetName + " " + order.pickupAddress.streetNumber,
                destinationStreetNameAndNumber = order.destinationAddress?.let { destination ->
                    destination.streetName + " " +destination.streetNumber },
                orderStatus = finishedOrderStatus,
                driver = driver
            )
        } else null
    }

    fun mapToDomain(orderFeedback: OrderFeedback): PastOrderData? {
        // This null check is what makes the `!!` on status below hold. A missing id becomes 0 and
        // a missing pickup address an empty string. Feedback carries no destination, so it is
        // always null.
        return if (orderFeedback.orderPayload.status != null) {
            PastOrderData(
                orderId = orderFeedback.orderPayload.id ?: 0,
                pickupStreetNameAndNumber = orderFeedback.orderPayload.pickupAddress ?: "",
                destinationStreetNameAndNumber = null,
                orderStatus = orderStatusMapper.mapToDomainFinishedOrderStatus(orderFeedback.orderPayload.status!!),
                driver = driverMapper.mapToDomain(orderFeedback.driverPayload)
            )
        } else null
    }
}
