/*
 * Subtracts a remaining order time in seconds from the stored default, and returns null when no
 * time is given.
 */
package ro.weldanix.base.transformers

import app.session.OrderPreferences

class OrderRemainingTimeTransformer(private val orderDataStore: OrderPreferences) {
    fun transform(orderRemainingTimeSeconds: Int?): Int? {
        return if (orderRemainingTimeSeconds == null) {
            null
        } else {
            // A default of 300 with 120 remaining gives 180.
            orderDataStore.defaultOrderRemainingTime - orderRemainingTimeSeconds
        }
    }
}
