/*
 * Navigation effect carrying a page URL and its screen-title string resource.
 */
package app.legal

data class NavigateToLegalWebView(
    val screenTitleRes: Int,
    val url: String,
) : LegalStateSupport()
