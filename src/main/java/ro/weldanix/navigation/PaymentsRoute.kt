/*
 * Serializable route with one flag, isTipEditingMode, false unless set.
 */
package ro.weldanix.navigation

import kotlinx.serialization.Serializable

@Serializable
data class PaymentsRoute(
    val isTipEditingMode: Boolean = false
)
