package ro.weldanix.navigation

import kotlinx.serialization.Serializable

/** A page of the legal section opened in the full-screen web view, under its title. */
@Serializable
data class WebViewScreenRoute(
    val screenTitleRes: Int,
    val url: String
)
