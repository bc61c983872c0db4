/*
 * Each constant supplies its id and sloName through the constructor; one is declared.
 */
package ro.weldanix.analytics.api.events.slo_events

enum class WeldaNixSLO(override val id: String, override val sloName: String) : SLO {
    PLACE_ORDER_TO_ORDER_LOOKUP("place_order_to_order_lookup", "PlaceOrderToOrderLookup"),
}
