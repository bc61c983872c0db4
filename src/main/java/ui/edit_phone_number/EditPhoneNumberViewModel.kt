/*
 * Drives the edit phone number screen: it loads the local user, picks the country from a pending
 * navigation result, and fills the phone field with the stored number formatted for that country.
 * The UI feeds actions into consumeIntent, which either updates the state held in stateFlow or
 * starts validation. One-off navigation goes out on effectsFlow and error dialogs on eventsFlow.
 * Work that reads the user runs in a coroutine and switches to the main thread only to set state.
 * A missing local user is reported to analytics and closes the screen, whether it is found missing
 * during load or during submit.
 */
package ui.edit_phone_number

import androidx.lifecycle.Lifecycle
import app.analytics.DialogText
import app.ui.addresssearch.ValidationState
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.navigation.PendingResultStore
import ro.weldanix.R
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.profile.NoLocalUserError
import ro.weldanix.base.domain.model.Country
import ro.weldanix.base.extensions.filterIsDigit
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.ui.edit_phone_number.EditPhoneNumberState
import app.createaccount.transformers.PhoneNumberTextTransformer
import app.core.PhoneNumberValidator
import app.core.StringFormatter
import app.core.launchCoroutine
import app.viewmodel2.BaseViewModel

/**
 * The country held in the phone field state governs formatting, validation and the SMS request;
 * the user's stored prefix is used only when loading.
 */
internal class EditPhoneNumberViewModel(
    private val userRepository: UserRepository,
    private val countriesUtils: StringFormatter,
    private val phoneNumberUtils: PhoneNumberValidator,
    private val navigationDataHandler: PendingResultStore,
    private val phoneNumberTextTransformer: PhoneNumberTextTransformer,
    private val analyticsGateway: AnalyticsGateway,
) : BaseViewModel<EditPhoneNumberState>(
    initialState = EditPhoneNumberState()
) {
    /**
     * Effects are not replayed: with no collector an emission is lost, and with a collector one
     * pending effect is buffered.
     */
    private val effects = MutableSharedFlow<Effect>(
        extraBufferCapacity = 1,
    )

    private fun emitEffect(
        effect: Effect,
    ) {
        // tryEmit does not suspend and its result is ignored, so an effect that finds the buffer
        // full is dropped.
        effects.tryEmit(effect)
    }

    // Returns an empty string when the stored number does not belong to the given country.
    private fun formatPhoneNumber(
        phoneNumber: String,
        phoneCountryPrefix: String,
        country: Country,
    ): String {
        // The toE164 number is checked against the upper-cased country code's region, so a stored
        // number is only shown when its region matches the selected country.
        val phoneCountryForPrefix = phoneNumberUtils.toE164(
            phoneNumber = phoneNumber,
            phoneAreaCode = phoneCountryPrefix,
        )
        val countryCode = countriesUtils.getUpperCase(country.countryCode)
        // If toE164 gives null, for example, the field starts empty and load marks it Undetermined
        // rather than Valid.
        val newPhoneNumber =
            if (phoneCountryForPrefix != null && phoneNumberUtils.isValidNumber(phoneCountryForPrefix, countryCode)) {
                phoneNumberUtils.formatNational(
                    phoneNumber = phoneNumber,
                    countryCode = countryCode,
                )
            } else {
                ""
            }
        return newPhoneNumber
    }

    /**
     * Same buffering as effects: one pending message, and none kept for later collectors.
     */
    private val messages = MutableSharedFlow<Message>(
        extraBufferCapacity = 1,
    )

    override var stateFlow = createStateFlow()
        private set

    val effectsFlow: SharedFlow<Effect> = effects.asSharedFlow()

    val eventsFlow: SharedFlow<Message> = messages.asSharedFlow()

    // Falls back to a default state when the current value is not an EditPhoneNumberState.
    private val state: EditPhoneNumberState
        get() = (stateFlow.value as? EditPhoneNumberState) ?: EditPhoneNumberState()

    /**
     * Only the same-number branch of validateAndSubmit uses this, showing the generic
     * unexpected-error dialog.
     */
    private fun emitErrorMessage() {
        val message = ShowErrorMessage(
            dialog = DialogArgs(
                type = ActionResult.Error,
                message = DialogText.StringResource(R.string.unexpected_error),
            ),
        )
        messages.tryEmit(message)
    }

    /**
     * Called from inside launchCoroutine, so the analytics post and GoBack happen off the main
     * thread, unlike the state updates.
     */
    private fun onMissingLocalUser() {
        analyticsGateway.post(
            NoLocalUserError(
                error = IllegalStateException("No local user found"),
                subSource = "EDIT_PHONE_NUMBER",
            )
        )
        emitEffect(GoBack)
    }

    /**
     * Each start reloads, re-reading the user and overwriting the field text with the stored
     * number, so edits made before leaving are replaced.
     */
    override fun onStart() {
        load()
    }

    override fun onLifecycleEvent(
        event: Lifecycle.Event,
    ) {
        dispatchLifecycleEvent(event)
    }

    private fun load() {
        // The user lookup and formatting run off the main thread; only the state update is
        // switched back with runOnMain.
        launchCoroutine {
            val user = userRepository.getLocalUser()
            if (user == null) {
                onMissingLocalUser()
            } else {
                // Reading the selected country consumes the navigation result, so a second load
                // keeps the country shown.
                val country = getSelectedCountry()
                val phoneNumber = formatPhoneNumber(
                    phoneNumber = user.phoneNumber,
                    phoneCountryPrefix = user.phoneCountryPrefix,
                    country = country,
                )
                runOnMain {
                    setState(
                        state.copy(
                            phoneNumberInputFieldState = state.phoneNumberInputFieldState.copy(
                                country = country,
                                inputFieldState = state.phoneNumberInputFieldState.inputFieldState.copy(
                                    text = phoneNumber,
                                    validState =
                                        if (phoneNumber.isNotEmpty()) {
                                            // A non-empty text means formatPhoneNumber accepted
                                            // the stored number for this country, so it starts
                                            // Valid.
                                            ValidationState.Valid
                                        } else {
                                            ValidationState.Undetermined
                                        },
                                    isFocused = true,
                                ),
                            )
                        )
                    )
                }
            }
        }
    }

    private fun validateAndSubmit() {
        launchCoroutine {
            val user = userRepository.getLocalUser()
            if (user == null) {
                onMissingLocalUser()
                return@launchCoroutine
            }
            // showLoading is set before validation, and every branch below resets it to false.
            runOnMain {
                setState(
                    state.copy(
                        showLoading = true,
                    )
                )
            }
            // The digits-only text is what is validated, compared and sent, while the
            // invalid-number message below quotes the raw field text.
            val phoneNumber = state.phoneNumberInputFieldState.inputFieldState.text.filterIsDigit()
            val countryCode = countriesUtils.getUpperCase(state.phoneNumberInputFieldState.country.countryCode)
            val validPhoneNumber = phoneNumberUtils.isValidNumber(
                phoneNumber = phoneNumber,
                countryCode = countryCode,
            )
            if (validPhoneNumber) {
                // The stored number gets the same filtering, so both sides are compared in the
                // same form.
                val oldPhoneNumber = user.phoneNumber.filterIsDigit()
                val newPhoneNumber = phoneNumber
                val isSameNumber = phoneNumberUtils.isSameNumber(
                    firstNumber = oldPhoneNumber,
                    secondNumber = newPhoneNumber,
                )
                // Submitting the unchanged number ends here: loading is cleared and the generic
                // error dialog is shown, with no SMS step.
                if (isSameNumber) {
                    runOnMain {
                        setState(
                            state.copy(
                                showLoading = false,
                            )
                        )
                        emitErrorMessage()
                    }
                } else {
                    // Country code and formatted prefix are read from the current state, that is
                    // the country chosen in the picker, not from the user's stored prefix.
                    val code = countriesUtils.getUpperCase(state.phoneNumberInputFieldState.country.countryCode)
                    val countryPrefix = countriesUtils.loadFormatted(state.phoneNumberInputFieldState.country.phoneAreaCode)
                    runOnMain {
                        setState(
                            state.copy(
                                showLoading = false,
                            )
                        )
                        emitEffect(
                            OpenSmsCode(
                                countryCode = code,
                                countryPhoneCodePrefix = countryPrefix,
                                phoneNumber = newPhoneNumber,
                            )
                        )
                    }
                }
            } else {
                // Marks the field Invalid and attaches an error formatted with the raw field text
                // as its argument; the field keeps that text for editing.
                runOnMain {
                    setState(
                        state.copy(
                            showLoading = false,
                            phoneNumberInputFieldState = state.phoneNumberInputFieldState.copy(
                                inputFieldState = state.phoneNumberInputFieldState.inputFieldState.copy(
                                    validState = ValidationState.Invalid,
                                    errorMessage = DialogText.FormattedStringData(
                                        R.string.edit_phone_number_screen_invalid_number_error_message,
                                        listOf(state.phoneNumberInputFieldState.inputFieldState.text),
                                    ),
                                )
                            )
                        )
                    )
                }
            }
        }
    }

    /**
     * The transformer receives the upper-cased country code as areaCode and returns a whole new
     * input field state, so focus, validity and error come from it rather than from the old state.
     */
    private fun onPhoneNumberChanged(
        newPhoneNumber: String,
    ) {
        val country = countriesUtils.getUpperCase(state.phoneNumberInputFieldState.country.countryCode)
        val newPhoneNumberInputFieldText = phoneNumberTextTransformer.onPhoneNumberChanged(
            text = newPhoneNumber,
            areaCode = country,
        )
        setState(
            state.copy(
                phoneNumberInputFieldState = state.phoneNumberInputFieldState.copy(
                    inputFieldState = newPhoneNumberInputFieldText,
                )
            )
        )
    }

    /**
     * Changes only isFocused, leaving text and validation untouched.
     */
    private fun updateFocus(
        focused: Boolean
    ) {
        setState(
            state.copy(
                phoneNumberInputFieldState = state.phoneNumberInputFieldState.copy(
                    inputFieldState = state.phoneNumberInputFieldState.inputFieldState.copy(
                        isFocused = focused,
                    )
                )
            )
        )
    }

    /**
     * Replaces the entire input field with the transformer's empty state, discarding the current
     * text along with its validation and focus values.
     */
    private fun reformatPhoneNumber() {
        val text = phoneNumberTextTransformer.emptyState()
        setState(
            state.copy(
                phoneNumberInputFieldState = state.phoneNumberInputFieldState.copy(
                    inputFieldState = text,
                )
            )
        )
    }

    /**
     * Single entry point for UI actions; text and focus changes update state at once on the
     * caller's thread, while submit starts a coroutine.
     */
    fun consumeIntent(
        intent: Intent,
    ) {
        when (intent) {
            is CloseClicked -> {
                emitEffect(GoBack)
            }
            is SubmitClicked -> {
                validateAndSubmit()
            }
            is PhoneNumberChanged -> {
                onPhoneNumberChanged(intent.number)
            }
            is FocusChanged -> {
                updateFocus(intent.focused)
            }
            // BackClicked opens the country area code list rather than closing the screen;
            // CloseClicked is the one that emits GoBack.
            BackClicked -> {
                emitEffect(OpenCountryAreaCodes)
            }
            ReformatPhoneNumber -> {
                reformatPhoneNumber()
            }
            is OnLifecycleEvent -> {
                onLifecycleEvent(intent.event)
            }
        }
    }

    private fun getSelectedCountry(): Country {
        // The key string must match the one under which the country picker stores its result.
        val selectedCountry = navigationDataHandler.take("EDIT_PHONE_NUMBER_SCREEN_NAVIGATION_RESULT_KEY")
        // A missing result or one of another type keeps the country shown, at first the default.
        return selectedCountry as? Country ?: state.phoneNumberInputFieldState.country
    }
}
