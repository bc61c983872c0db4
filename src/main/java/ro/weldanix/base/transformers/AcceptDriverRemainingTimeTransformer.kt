/*
 * Subtracts a remaining accept time in seconds from the stored default, and passes null straight
 * through.
 */
package ro.weldanix.base.transformers

import app.session.OrderPreferences

class AcceptDriverRemainingTimeTransformer(private val orderDataStore: OrderPreferences) {
    fun transform(acceptDriverRemainingTimeSeconds: Int?): Int? {
        return if (acceptDriverRemainingTimeSeconds == null) {
            null
        } else {
            // For example, a default of 60 with 45 remaining yields 15, and a remaining value
            // above the default gives a negative result.
            orderDataStore.defaultAcceptDriverRemainingTime - acceptDriverRemainingTimeSeconds
        }
    }
}
