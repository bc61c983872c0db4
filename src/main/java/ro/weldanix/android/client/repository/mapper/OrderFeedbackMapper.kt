/*
 * Flattens the order and driver payloads of a feedback response into a single OrderFeedbackBundle.
 */
package ro.weldanix.android.client.repository.mapper

import ro.weldanix.android.client.repository.models.OrderFeedbackBundle
import ro.weldanix.android.client.repository.networking.response.InitResponse

object OrderFeedbackMapper {

    /**
     * Order id, order status and driver id go through toInt. The pickup address, driver name,
     * picture, rating, favorite and blocked flags, firm, call sign and car details are copied
     * unchanged.
     */
    fun mapToDomainModel(orderFeedbackResponse: InitResponse.OrderFeedbackResponse) =
        OrderFeedbackBundle(
            orderId = orderFeedbackResponse.orderPayload.id.toInt(),
            orderStatus = orderFeedbackResponse.orderPayload.status.toInt(),
            orderPickupAddress = orderFeedbackResponse.orderPayload.pickupAddress,
            driverId = orderFeedbackResponse.driverPayload.id.toInt(),
            driverFirstName = orderFeedbackResponse.driverPayload.firstName,
            driverProfilePictureUrl = orderFeedbackResponse.driverPayload.profilePictureUrl,
            driverRating = orderFeedbackResponse.driverPayload.rating,
            driverIsFavorite = orderFeedbackResponse.driverPayload.isFavorite,
            driverIsBlocked = orderFeedbackResponse.driverPayload.isBlocked,
            taxiFirm = orderFeedbackResponse.driverPayload.taxiFirm,
            callSign = orderFeedbackResponse.driverPayload.callSign,
            carModel = orderFeedbackResponse.driverPayload.carModel,
            carPlateNumber = orderFeedbackResponse.driverPayload.carPlateNumber,
        )
}
