/*
 * Copies the six server-sent client settings, such as order lifetime, waiting time and polling
 * intervals, one to one into the domain ClientAppSettings with no defaults or checks.
 */
package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.ClientAppSettings
import ro.weldanix.networking.api.model.ClientAppSettings as NetworkClientAppSettings

class ClientAppSettingsMapper {

    fun map(network: NetworkClientAppSettings): ClientAppSettings {
        return ClientAppSettings(
            orderMaxLifetime = network.orderMaxLifetime,
            maxWaitingTime = network.maxWaitingTime,
            optInToCardPayment = network.optInToCardPayment,
            syraRelPollingInterval = network.syraRelPollingInterval,
            maxDriversToLookup = network.maxDriversToLookup,
            activeOrderPollingInterval = network.activeOrderPollingInterval,
        )
    }

}
