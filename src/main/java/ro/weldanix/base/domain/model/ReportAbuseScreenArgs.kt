/*
 * Bundles a driver with an integer order id so both travel together.
 */
package ro.weldanix.base.domain.model

data class ReportAbuseScreenArgs(
    val driver: Driver,
    val orderId: Int,
)
