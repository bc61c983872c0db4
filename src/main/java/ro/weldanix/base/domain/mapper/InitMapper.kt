/*
 * Builds the domain Init from the startup response by mapping three optional parts independently:
 * an active order, a campaign and feedback for a past order. Each part is left null when its
 * source is absent.
 */
package ro.weldanix.base.domain.mapper

import java.io.IOException
import ro.weldanix.base.domain.model.ActiveOrderData
import ro.weldanix.base.domain.model.Init

class InitMapper(
    private val campaignMapper: CampaignMapper,
    private val pastOrderDataMapper: PastOrderDataMapper,
    private val orderMapper: OrderMapper
) {

    @Throws(IOException::class)
    fun mapToDomain(init: ro.weldanix.networking.api.model.Init): Init {
        // An active order exists only when both the status and the order are present. The status
        // is passed to OrderMapper as an Int, together with driver info, payment method and
        // default tip.
        val activeOrderData = init.orderStatus?.let { orderStatus ->
            init.order?.let { networkingOrder ->
                val order = orderMapper.mapToDomain(
                    order = networkingOrder,
                    status = orderStatus.toInt(),
                    driverInfo = init.driverInfo,
                    paymentMethod = init.paymentMethod,
                    tip = init.defaultTipValue
                )
                ActiveOrderData(orderStatus, order)
            }
        }
        // Uses only the first campaign, so a null or empty list gives null.
        val campaign = init.userActionCampaign?.firstOrNull()?.let { campaignMapper.mapToDomain(it) }
        val pastOrderData = init.orderFeedback?.let { pastOrderDataMapper.mapToDomain(it) }

        return Init(
            activeOrderData = activeOrderData,
            campaign = campaign,
            pastOrderData = pastOrderData
        )
    }

}
