/*
 * Enumerates the keys that UrlProvider.invoke turns into URL strings.
 */
package app.provider

enum class LegalUrlKey {
    Base,
    Places,
    Payments,
    RetryPayments,
    AddNewCreditCard,
    PrivacySettings,
    TermsAndConditions,
    PrivacyPolicy,
    Campaign,
    FAQ,
    WeldaNixBalance,
    PhoneVerification,
}
