/*
 * Groups active order, campaign and past order data, each of which may independently be null.
 */
package ro.weldanix.base.domain.model

data class Init(
    val activeOrderData: ActiveOrderData?,
    val campaign: Campaign?,
    val pastOrderData: PastOrderData?
)
