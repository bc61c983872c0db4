/*
 * Maps each URL key to a concrete address, choosing between fixed production addresses and ones
 * rebuilt from a root read from a system property. Private getters compute the base URLs, and
 * builders fill format templates with the session's API token and the device language; invoke
 * dispatches on the key. Nothing is cached: the property, the token and the locale are read on
 * every call, so a change takes effect on the next lookup.
 */
package ro.weldanix.base.repository.url

import app.provider.LegalUrlKey
import app.provider.UrlProvider
import app.session.SessionManager
import java.util.Locale

class BaseUrlProvider(
    private val starPreferencesStore: SessionManager
) : UrlProvider {
    companion object {
        /**
         * Public so callers can name the property when setting it; an empty value counts as unset.
         */
        const val API_URL_PROPERTY = "weldanix.api.url"
        private const val BASE_URL_API = "https://api.rideapp.example/api/v2/"
        private const val BASE_URL_PLACES = "https://places.rideapp.example/"
        private const val BASE_URL_RETRY_PAYMENTS = "https://payments-api.rideapp.example/api/v1/"
        private const val URL_ADD_NEW_CREDIT_CARD =
            "https://payments-api.rideapp.example/webview/v1/netopia-add-card?platform=ios&api_token=%s"
        /**
         * Relative template, appended to the API base URL; the first slot takes the token and the
         * second the language.
         */
        private const val URL_PAYMENTS = "payments/client/webview/default?api_token=%s&lng=%s"
        private const val URL_FAQ = "https://www.ridecompany.example/app-faq/?lang=%s"
        private const val URL_PHONE_VERIFICATION = "https://sms-auth.ridecompany.example/api/v1/"
        private const val URL_TERMS_AND_CONDITIONS = "https://www.ridecompany.example/app-tc/?lang=%s"
        private const val URL_PRIVACY_POLICY = "pages/10?lng=%s"
        private const val URL_STAR_TAXI_BALANCE = "https://www.ridecompany.example/info-balanta/"
        private const val URL_PRIVACY_SETTINGS =
            "webviews/privacy-settings?api_token=%s&lang=%s"
        /**
         * Only a query string; it is returned with no base URL in front.
         */
        private const val URL_CAMPAIGNS = "?api_token=%s&lng=%s"
    }

    /**
     * The system property [API_URL_PROPERTY], when set, is the one root of every service URL
     * (runs and tests point it at the API stand-in): Base = root + "api/v2/", RetryPayments and
     * PhoneVerification = root + "api/v1/", Places = root, the add-card page = root + its path.
     * Unset, the production URLs apply.
     */
    private fun apiRoot(): String? {
        val root = System.getProperty(API_URL_PROPERTY)?.takeIf { it.isNotEmpty() } ?: return null
        // Ensures exactly one trailing slash so suffixes such as "api/v2/" join cleanly: a root
        // without a slash gains one, and a root that already ends in one is kept as is.
        return if (root.endsWith("/")) root else "$root/"
    }

    private fun getPlacesBaseUrl(): String {
        return apiRoot() ?: BASE_URL_PLACES
    }

    private fun getApiBaseUrl(): String {
        return apiRoot()?.let { "${it}api/v2/" } ?: BASE_URL_API
    }

    private fun getRetryPaymentsBaseUrl(): String {
        return apiRoot()?.let { "${it}api/v1/" } ?: BASE_URL_RETRY_PAYMENTS
    }

    private fun getPhoneVerificationBaseUrl(): String {
        return apiRoot()?.let { "${it}api/v1/" } ?: URL_PHONE_VERIFICATION
    }

    private fun buildPaymentsUrl(): String {
        // A missing token leaves "api_token=" empty rather than failing.
        return "${getApiBaseUrl()}${String.format(URL_PAYMENTS, getApiToken(), getLang())}"
    }

    private fun getApiToken(): String {
        return starPreferencesStore.getApiToken() ?: ""
    }

    private fun getLang(): String {
        // Uses the device locale, not the language code stored in the session, and lowercases with
        // the root locale so the result does not depend on locale-specific case rules.
        return Locale.getDefault().language.lowercase(Locale.ROOT)
    }

    private fun buildAddNewCreditCardUrl(): String {
        // With a root set, keeps everything after the first ".example/" in the production template
        // and appends it to the root, giving the root plus the webview path and its query with the
        // token slot still open.
        val template = apiRoot()?.let { it + URL_ADD_NEW_CREDIT_CARD.substringAfter(".example/") } ?: URL_ADD_NEW_CREDIT_CARD
        return String.format(template, getApiToken())
    }

    private fun buildPrivacySettingsUrl(): String {
        return "${getApiBaseUrl()}${String.format(URL_PRIVACY_SETTINGS, getApiToken(), getLang())}"
    }

    private fun buildCampaignUrl(): String {
        return String.format(URL_CAMPAIGNS, getApiToken(), getLang())
    }

    private fun buildFaqUrl(): String {
        return String.format(URL_FAQ, getLang())
    }

    private fun buildTermsAndConditionsUrl(): String {
        return String.format(URL_TERMS_AND_CONDITIONS, getLang())
    }

    private fun buildPrivacyPolicyUrl(): String {
        return "${getApiBaseUrl()}${String.format(URL_PRIVACY_POLICY, getLang())}"
    }

    override operator fun invoke(type: LegalUrlKey): String {
        // The when is an expression with no else branch, so it must cover every key; adding a key
        // needs a branch here.
        return when (type) {
            LegalUrlKey.Base -> getApiBaseUrl()
            LegalUrlKey.Places -> getPlacesBaseUrl()
            LegalUrlKey.Payments -> buildPaymentsUrl()
            LegalUrlKey.RetryPayments -> getRetryPaymentsBaseUrl()
            LegalUrlKey.AddNewCreditCard -> buildAddNewCreditCardUrl()
            LegalUrlKey.PrivacySettings -> buildPrivacySettingsUrl()
            LegalUrlKey.TermsAndConditions -> buildTermsAndConditionsUrl()
            LegalUrlKey.PrivacyPolicy -> buildPrivacyPolicyUrl()
            LegalUrlKey.Campaign -> buildCampaignUrl()
            LegalUrlKey.FAQ -> buildFaqUrl()
            // Fixed address, returned as is whatever the property holds.
            LegalUrlKey.WeldaNixBalance -> URL_STAR_TAXI_BALANCE
            LegalUrlKey.PhoneVerification -> getPhoneVerificationBaseUrl()
        }
    }
}
