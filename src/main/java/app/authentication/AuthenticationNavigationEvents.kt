package app.authentication

/** Signed in: the caller leaves the authentication graph. */
data object LoginSucceeded : NavigationEvent()

/** Log in with email and password. */
data object EmailSignUpEvent : NavigationEvent()

/** Show the privacy policy at [url] in the web-view sheet. */
data class PrivacyPolicyUrlEvent(val url: String) : NavigationEvent()

/** Show the terms and conditions at [url] in the web-view sheet. */
data class TermsUrlEvent(val url: String) : NavigationEvent()
