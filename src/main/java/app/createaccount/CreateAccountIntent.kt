/*
 * Each of the five form fields has the same three intents, for new text, a focus change and
 * clearing; the phone field adds choosing its country. The rest cover the screen's lifecycle,
 * back, the two policy links and registration.
 */
package app.createaccount

import androidx.lifecycle.Lifecycle

/**
 * User and lifecycle actions sent to [CreateAccountViewModel.handleIntent].
 */
sealed class CreateAccountIntent {
    data class OnLifecycleEvent(val event: Lifecycle.Event) : CreateAccountIntent()
    data object NavigateBack : CreateAccountIntent()
    data class FirstNameInputChanged(val text: String) : CreateAccountIntent()
    /**
     * focused is true when the field gains focus and false when it loses it, as for the other
     * FocusChanged intents.
     */
    data class FirstNameFocusChanged(val focused: Boolean) : CreateAccountIntent()
    /**
     * Clear intents carry no text; they stand for emptying the field, as does each ClearInput
     * below.
     */
    data object FirstNameClearInput : CreateAccountIntent()
    data class LastNameInputChanged(val text: String) : CreateAccountIntent()
    data class LastNameFocusChanged(val focused: Boolean) : CreateAccountIntent()
    data object LastNameClearInput : CreateAccountIntent()
    data class PhoneNumberInputChanged(val text: String) : CreateAccountIntent()
    data class PhoneNumberFocusChanged(val focused: Boolean) : CreateAccountIntent()
    data object PhoneNumberClearInput : CreateAccountIntent()
    data object OpenChangePhoneCountry : CreateAccountIntent()
    data class EmailInputChanged(val text: String) : CreateAccountIntent()
    data class EmailFocusChanged(val focused: Boolean) : CreateAccountIntent()
    data object EmailClearInput : CreateAccountIntent()
    data class PasswordInputChanged(val text: String) : CreateAccountIntent()
    data class PasswordFocusChanged(val focused: Boolean) : CreateAccountIntent()
    data object PasswordClearInput : CreateAccountIntent()
    data object PrivacyPolicyClick : CreateAccountIntent()
    data object TermsClick : CreateAccountIntent()
    data object RegisterClick : CreateAccountIntent()
}
