/*
 * Turns an incoming push message into a domain FCMMessage. It first resolves the message's string
 * type code to one of three message kinds and drops the message when the code is unknown. The
 * remaining fields are optional in the network model and default to "".
 */
package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.CSMMessage
import ro.weldanix.base.domain.model.DriverFound
import ro.weldanix.base.domain.model.FCMMessage
import ro.weldanix.base.domain.model.FCMMessageType
import ro.weldanix.base.domain.model.MessageFromDriver

class FCMMessageMapper {

    companion object {
        const val FCM_TYPE_DRIVER_FOUND = "9"
        const val FCM_TYPE_CSM_MESSAGE = "6"
        val FCM_TYPE_DRIVER_MESSAGE = listOf("1", "2")
    }

    /**
     * Compares the code exactly as received, so a null or unlisted code matches no branch and
     * yields null. Both "1" and "2" map to MessageFromDriver.
     */
    private fun mapFCMType(value: String?): FCMMessageType? {
        return when {
            value == FCM_TYPE_DRIVER_FOUND -> DriverFound
            value in FCM_TYPE_DRIVER_MESSAGE -> MessageFromDriver
            value == FCM_TYPE_CSM_MESSAGE -> CSMMessage
            else -> null
        }
    }

    fun mapToDomain(fcmMessage: ro.weldanix.networking.api.model.FCMMessage): FCMMessage? {
        val type = mapFCMType(fcmMessage.type) ?: return null

        return FCMMessage(
            type = type,
            id = fcmMessage.id ?: "",
            senderId = fcmMessage.senderId ?: "",
            receiverId = fcmMessage.receiverId ?: "",
            orderId = fcmMessage.orderId ?: "",
            body = fcmMessage.body ?: ""
        )
    }
}
