package app.createaccount

import app.ui.listitems.DialogArgs

/** Registered: the caller leaves the authentication graph for the where-to screen. */
data object NavigateToWhereToScreen : NavigationEvent()

/** Back to the previous screen. */
data object NavigateUp : NavigationEvent()

/** Pick the country of the phone number. */
data object NavigateToCountryAreaCodes : NavigationEvent()

/** Show the terms and conditions at [webViewData] (a url) in the web-view sheet. */
data class NavigateToTermsWebView(val webViewData: String) : NavigationEvent()

/** Show the privacy policy at [webViewData] (a url) in the web-view sheet. */
data class NavigateToPrivacyWebView(val webViewData: String) : NavigationEvent()

/** A dialog for a failure the form cannot show on a field. */
data class ShowDialog(val dialog: DialogArgs) : FlowEvent()

/** The dialog for a registration that failed for an unknown reason. */
data class ShowRegistrationErrorDialog(val dialog: DialogArgs) : FlowEvent()
