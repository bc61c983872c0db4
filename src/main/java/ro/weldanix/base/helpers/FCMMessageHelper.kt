/*
 * Turns a push-message data map into a domain FCMMessage by parsing the JSON under the "data" key
 * with Gson into the network model and then mapping it; an absent key yields null.
 */
package ro.weldanix.base.helpers

import com.google.gson.Gson

import ro.weldanix.base.domain.mapper.FCMMessageMapper
import ro.weldanix.base.domain.model.FCMMessage
import ro.weldanix.networking.api.model.FCMMessage as NetworkFCMMessage

class FCMMessageHelper(
    private val gson: Gson,
    private val fcmMessageMapper: FCMMessageMapper
) {

    operator fun invoke(dataMap: Map<String, String>): FCMMessage? {
        dataMap[DATA_KEY]?.let {
            val message = gson.fromJson(it, NetworkFCMMessage::class.java)
            // Returning here exits invoke, so the trailing null is reached only when the key is
            // missing.
            return fcmMessageMapper.mapToDomain(message)
        }
        return null
    }

    companion object {
        private const val DATA_KEY = "data"
    }
}
