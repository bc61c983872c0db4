/*
 * Outcomes an initialization step can report; the feedback and campaign cases carry their data,
 * and a campaign may be null.
 */
package ro.weldanix.android.client.repository.models

sealed class InitResult {
    class None : InitResult()
    data class ActiveOrder(val orderId: Int) : InitResult()
    data class OrderCanceledByDriver(val orderFeedbackBundle: OrderFeedbackBundle) : InitResult()
    data class RequestDriverReviewForOrder(val orderFeedbackBundle: OrderFeedbackBundle) : InitResult()
    data class ActiveCampaign(val campaign: Campaign?) : InitResult()
}
