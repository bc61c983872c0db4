/*
 * Serializable route holding one required URL string, with no default value.
 */
package ro.weldanix.navigation

import kotlinx.serialization.Serializable

@Serializable
data class WebViewBottomSheetRoute(
    val url: String
)
