/*
 * Drives the create-account screen. handleIntent routes each UI intent to a handler, which builds
 * a new CreateAccountState copy from stateFlow.value and passes it to setState. One-off navigation
 * and dialog events go out through two shared flows. Text and focus changes for name, email and
 * password go through per-field transformers. The phone field also carries a country, which
 * refreshPhoneCountry re-applies on each onStart from a pending navigation result or the
 * remembered selectedCountry. RegisterClick shows loading, checks the phone and then the email
 * locally, calls userRepository.registerUser in a coroutine, and maps any thrown error to a field
 * error, a dialog or a navigation event, using runOnMain before touching state.
 */
package app.createaccount

import androidx.lifecycle.Lifecycle
import app.analytics.DialogText
import app.viewmodel2.BaseViewModel
import app.core.CountryRegistry
import app.core.PhoneNumberValidator
import app.core.StringFormatter
import app.core.launchCoroutine
import app.createaccount.transformers.EmailTextTransformer
import app.createaccount.transformers.FirstNameTextTransformer
import app.createaccount.transformers.LastNameTextTransformer
import app.createaccount.transformers.PasswordTextTransformer
import app.createaccount.transformers.PhoneNumberTextTransformer
import app.createaccount.validation.EmailInputValidator
import app.provider.LegalUrlKey
import app.provider.UrlProvider
import app.navigation.PendingResultStore
import app.ui.addresssearch.ValidationState
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.create_account.CreateAccountError
import ro.weldanix.analytics.api.events.create_account.MissingEmailError
import ro.weldanix.base.domain.model.Country
import ro.weldanix.base.domain.model.RegistrationExtras
import ro.weldanix.base.extensions.filterIsDigit
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.base.repository.user.register.RegisterUserData
import ro.weldanix.base.repository.user.register.RegistrationType
import ro.weldanix.base.repository.user.register.SocialMediaType
import ro.weldanix.error_handling.AppError
import ro.weldanix.ui.create_account.CreateAccountState
import ro.weldanix.R

/**
 * Handles the create account screen: input changes, validation, registration and navigation events.
 */
class CreateAccountViewModel @AssistedInject constructor(
    @Assisted private val registrationExtras: RegistrationExtras,
    private val userRepository: UserRepository,
    private val urlProvider: UrlProvider,
    private val phoneNumberUtils: PhoneNumberValidator,
    private val countriesUtils: StringFormatter,
    private val navigationDataHandler: PendingResultStore,
    private val firstNameTextTransformer: FirstNameTextTransformer,
    private val lastNameTextTransformer: LastNameTextTransformer,
    private val emailTextTransformer: EmailTextTransformer,
    private val passwordTextTransformer: PasswordTextTransformer,
    private val phoneNumberTextTransformer: PhoneNumberTextTransformer,
    private val emailInputValidator: EmailInputValidator,
    private val analyticsGateway: AnalyticsGateway,
) : BaseViewModel<CreateAccountState>(initialState = CreateAccountState()) {

    /**
     * Obtained from createState(). Every handler below reads its .value as the current snapshot
     * and writes a modified copy back through setState, so each write starts from the latest
     * state.
     */
    override val stateFlow: StateFlow<CreateAccountState> = createState()

    /**
     * With extraBufferCapacity = 1 and no replay, tryEmit succeeds without a collector but the
     * event is lost, so events sent while nothing collects never arrive. With a collector, one
     * pending event is buffered, and a second tryEmit before it is taken returns false and the
     * event is dropped.
     */
    private val mutableNavigationEvents = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    private val navigationEvents: SharedFlow<NavigationEvent> = mutableNavigationEvents.asSharedFlow()
    /**
     * Carries the dialog events ShowDialog and ShowRegistrationErrorDialog, with the same
     * one-slot, no-replay buffering as the navigation flow.
     */
    private val mutableErrorEvents = MutableSharedFlow<FlowEvent>(extraBufferCapacity = 1)
    private val errorEvents: SharedFlow<FlowEvent> = mutableErrorEvents.asSharedFlow()

    /**
     * Last country applied to the phone field. It is null only until the first
     * consumeEditPhoneNumberResult, which always assigns it, so it persists across onStart calls
     * for the life of this view model.
     */
    private var selectedCountry: Country? = null

    /**
     * These read-only views are what the screen collects; the mutable flows stay private, so only
     * this class emits.
     */
    fun getState(): StateFlow<CreateAccountState> = stateFlow

    fun getNavigationEvents(): SharedFlow<NavigationEvent> = navigationEvents

    fun getErrorEvents(): SharedFlow<FlowEvent> = errorEvents

    private fun emitNavigation(
        event: NavigationEvent,
    ) {
        // tryEmit never suspends, so the handlers can call this directly without a coroutine; its
        // Boolean result is not checked.
        mutableNavigationEvents.tryEmit(event)
    }

    private fun emitFlowEvent(
        event: FlowEvent,
    ) {
        mutableErrorEvents.tryEmit(event)
    }

    private fun consumeEditPhoneNumberResult(
    ): Country {

        // take removes the pending result, so the country picked on the edit screen is applied
        // once; later onStart calls keep the last applied country unless a new result was
        // stored.
        val data = navigationDataHandler.take("EDIT_PHONE_NUMBER_SCREEN_NAVIGATION_RESULT_KEY") as? Country

        // Without a country passed back from the edit screen, the last applied country is kept,
        // or the default country is used when none was applied yet.
        val country = data ?: selectedCountry ?: CountryRegistry.getDefaultCountry()
        selectedCountry = country
        return country
    }

    /**
     * Used for both first-name server errors, which differ only in the message. Setting isFocused
     * = true moves focus to the failing field.
     */
    private fun createFirstNameErrorState(
        message: DialogText,
    ): CreateAccountState {
        // Reads stateFlow.value at call time, so the returned copy reflects whatever other fields
        // changed since registration started; only showLoading and the first name field are
        // overwritten.
        return stateFlow.value.copy(
            showLoading = false,
            firstNameInputFieldState = stateFlow.value.firstNameInputFieldState.copy(
                validState = ValidationState.Invalid,
                isFocused = true,
                errorMessage = message,
            ),
        )
    }

    /**
     * Shared by the local email check, AppError.InvalidEmail and showMissingEmailError. The
     * message is a formatted string whose single argument is the current email text, so typing
     * "a@b" shows "a@b" inside the R.string.email_invalid text.
     */
    private fun createEmailErrorState(
    ): CreateAccountState {
        return stateFlow.value.copy(
            showLoading = false,
            emailInputFieldState = stateFlow.value.emailInputFieldState.copy(
                validState = ValidationState.Invalid,
                isFocused = true,
                errorMessage = DialogText.FormattedStringData(
                    R.string.email_invalid,
                    listOf(stateFlow.value.emailInputFieldState.text),
                ),
            ),
        )
    }

    /**
     * Used for both the local isValidNumber failure and AppError.InvalidPhoneNumber. Unlike the
     * email and first-name builders, it leaves isFocused unchanged. It also formats the raw field
     * text into the message, not the filterIsDigit value that was validated.
     */
    private fun createPhoneNumberErrorState(
    ): CreateAccountState {
        return stateFlow.value.copy(
            showLoading = false,
            phoneNumberInputFieldState = stateFlow.value.phoneNumberInputFieldState.copy(
                inputFieldState = stateFlow.value.phoneNumberInputFieldState.inputFieldState.copy(
                    validState = ValidationState.Invalid,
                    errorMessage = DialogText.FormattedStringData(
                        R.string.country_info_incorrect_number,
                        listOf(stateFlow.value.phoneNumberInputFieldState.inputFieldState.text),
                    ),
                ),
            ),
        )
    }

    /**
     * Reached only for AppError.MissingPhoneNumber; it shows a fixed resource message instead of
     * echoing the entered text.
     */
    private fun createInvalidPhoneState(
    ): CreateAccountState {
        return stateFlow.value.copy(
            showLoading = false,
            phoneNumberInputFieldState = stateFlow.value.phoneNumberInputFieldState.copy(
                inputFieldState = stateFlow.value.phoneNumberInputFieldState.inputFieldState.copy(
                    validState = ValidationState.Invalid,
                    errorMessage = DialogText.ResourceText(
                        R.string.register_error_phone_notrecognised,
                    ),
                ),
            ),
        )
    }

    /**
     * Reached only for AppError.ExistingEmail. It emits a plain ShowDialog, whereas unmatched
     * failures emit ShowRegistrationErrorDialog, and it posts no analytics event.
     */
    private fun showGenericError(
    ) {
        hideLoading()
        emitFlowEvent(
            event = ShowDialog(
                dialog = DialogArgs(
                    type = ActionResult.Error,
                    message = DialogText.ResourceText(
                        R.string.register_error_generic,
                    ),
                ),
            ),
        )
    }

    /**
     * Fallback for any Throwable not matched in registerUser. The error is posted to analytics
     * first, then loading is cleared and the dialog event is emitted.
     */
    private fun showRegistrationError(
        error: Throwable,
    ) {
        analyticsGateway.post(CreateAccountError(error = error))

        hideLoading()
        emitFlowEvent(
            event = ShowRegistrationErrorDialog(
                dialog = DialogArgs(
                    type = ActionResult.Error,
                    message = DialogText.ResourceText(
                        R.string.register_error_unknown,
                    ),
                ),
            ),
        )
    }

    /**
     * Logs the entered email together with the error, then reuses the invalid-email field state.
     * Loading is cleared because createEmailErrorState sets showLoading = false, so no separate
     * hideLoading call is needed.
     */
    private fun showMissingEmailError(
    ) {
        analyticsGateway.post(
            event = MissingEmailError(
                error = AppError.MissingEmail,
                email = stateFlow.value.emailInputFieldState.text,
            ),
        )

        setState(
            state = createEmailErrorState(),
        )
    }

    /**
     * Reached when registration throws SmsCodeVerificationRequired. The area code, country code
     * and digits are rebuilt from stateFlow.value at this moment, the same way registerUser built
     * them. They therefore match what was sent unless the phone state changed in between.
     * isNewUser is always true from this screen.
     */
    private fun navigatePhoneVerification(
    ) {
        hideLoading()

        val areaCode = countriesUtils.loadFormatted(
            id = stateFlow.value.phoneNumberInputFieldState.country.phoneAreaCode,
        )

        emitNavigation(
            event = NavigateToSMSCode(
                phoneAreaCode = areaCode,
                phoneCountryCode = countriesUtils.getUpperCase(
                    id = stateFlow.value.phoneNumberInputFieldState.country.countryCode,
                ),
                phoneNumber = stateFlow.value.phoneNumberInputFieldState.inputFieldState.text.filterIsDigit(),
                isNewUser = true,
            ),
        )
    }

    /**
     * Copies the latest state with only showLoading turned off; showLoading further down is its
     * counterpart.
     */
    private fun hideLoading(
    ) {
        setState(
            state = stateFlow.value.copy(
                showLoading = false,
            ),
        )
    }

    /**
     * Empties the email text and resets validation to Undetermined, so no old error stays visible,
     * while keeping focus in the field. The first-name, last-name and password clear builders
     * below follow the same pattern, but return the state for handleIntent to set.
     */
    private fun handleClearEmailInput(
    ) {
        setState(
            state = stateFlow.value.copy(
                emailInputFieldState = stateFlow.value.emailInputFieldState.copy(
                    text = "",
                    validState = ValidationState.Undetermined,
                    isFocused = true,
                ),
            ),
        )
    }

    private fun createFirstNameClearedState(
    ): CreateAccountState {
        return stateFlow.value.copy(
            firstNameInputFieldState = stateFlow.value.firstNameInputFieldState.copy(
                text = "",
                validState = ValidationState.Undetermined,
                isFocused = true,
            ),
        )
    }

    private fun createLastNameClearedState(
    ): CreateAccountState {
        return stateFlow.value.copy(
            lastNameInputFieldState = stateFlow.value.lastNameInputFieldState.copy(
                text = "",
                validState = ValidationState.Undetermined,
                isFocused = true,
            ),
        )
    }

    private fun createPasswordClearedState(
    ): CreateAccountState {
        return stateFlow.value.copy(
            passwordInputFieldState = stateFlow.value.passwordInputFieldState.copy(
                text = "",
                validState = ValidationState.Undetermined,
                isFocused = true,
            ),
        )
    }

    /**
     * Resets the phone field through phoneNumberTextTransformer.emptyState(), which replaces the
     * whole inputFieldState. The selected country held in phoneNumberInputFieldState is left as it
     * is.
     */
    private fun handleClearPhoneNumberInput(
    ) {
        setState(
            state = stateFlow.value.copy(
                phoneNumberInputFieldState = stateFlow.value.phoneNumberInputFieldState.copy(
                    inputFieldState = phoneNumberTextTransformer.emptyState(),
                ),
            ),
        )
    }

    /**
     * The email, first-name, last-name and password focus handlers share one shape. The field's
     * transformer receives the current text, the new focus flag and the current field state, and
     * returns the complete replacement field state. What the field shows after a focus change is
     * therefore decided by the transformer.
     */
    private fun handleEmailFocusChanged(
        focused: Boolean
    ) {
        val inputFiledState = emailTextTransformer.onFocusChanged(
            currentText = stateFlow.value.emailInputFieldState.text,
            focused = focused,
            currentState = stateFlow.value.emailInputFieldState,
        )

        setState(
            state = stateFlow.value.copy(
                emailInputFieldState = inputFiledState,
            ),
        )
    }

    /**
     * The text handlers pass the new text and the current field state to the transformer and store
     * its result as the whole field state; no validation runs here directly.
     */
    private fun handleEmailInputChanged(
        text: String,
    ) {
        val inputFieldState = emailTextTransformer.onTextChanged(
            text = text,
            currentState = stateFlow.value.emailInputFieldState,
        )

        setState(
            state = stateFlow.value.copy(
                emailInputFieldState = inputFieldState,
            ),
        )
    }

    private fun handleFirstNameFocusChanged(
        focused: Boolean,
    ) {
        val inputFiledState = firstNameTextTransformer.onFocusChanged(
            currentText = stateFlow.value.firstNameInputFieldState.text,
            focused = focused,
            currentState = stateFlow.value.firstNameInputFieldState,
        )

        setState(
            state = stateFlow.value.copy(
                firstNameInputFieldState = inputFiledState,
            ),
        )
    }

    private fun handleFirstNameInputChanged(
        text: String,
    ) {
        val inputFieldState = firstNameTextTransformer.onTextChanged(
            text = text,
            currentState = stateFlow.value.firstNameInputFieldState,
        )

        setState(
            state = stateFlow.value.copy(
                firstNameInputFieldState = inputFieldState,
            ),
        )
    }

    private fun handleLastNameFocusChanged(
        focused: Boolean,
    ) {
        val inputFiledState = lastNameTextTransformer.onFocusChanged(
            currentText = stateFlow.value.lastNameInputFieldState.text,
            focused = focused,
            currentState = stateFlow.value.lastNameInputFieldState,
        )

        setState(
            state = stateFlow.value.copy(
                lastNameInputFieldState = inputFiledState,
            ),
        )
    }

    private fun handleLastNameInputChanged(
        text: String,
    ) {
        val inputFieldState = lastNameTextTransformer.onTextChanged(
            text = text,
            currentState = stateFlow.value.lastNameInputFieldState,
        )

        setState(
            state = stateFlow.value.copy(
                lastNameInputFieldState = inputFieldState,
            ),
        )
    }

    private fun handlePasswordFocusChanged(
        focused: Boolean,
    ) {
        val inputFiledState = passwordTextTransformer.onFocusChanged(
            currentText = stateFlow.value.passwordInputFieldState.text,
            focused = focused,
            currentState = stateFlow.value.passwordInputFieldState,
        )

        setState(
            state = stateFlow.value.copy(
                passwordInputFieldState = inputFiledState,
            ),
        )
    }

    private fun handlePasswordInputChanged(
        text: String,
    ) {
        val inputFieldState = passwordTextTransformer.onTextChanged(
            text = text,
            currentState = stateFlow.value.passwordInputFieldState,
        )

        setState(
            state = stateFlow.value.copy(
                passwordInputFieldState = inputFieldState,
            ),
        )
    }

    /**
     * Unlike the other fields, phone focus changes bypass any transformer. They only flip
     * isFocused, keeping the text, validation state and error message.
     */
    private fun handlePhoneNumberFocusChanged(
        focused: Boolean,
    ) {
        setState(
            state = stateFlow.value.copy(
                phoneNumberInputFieldState = stateFlow.value.phoneNumberInputFieldState.copy(
                    inputFieldState = stateFlow.value.phoneNumberInputFieldState.inputFieldState.copy(
                        isFocused = focused,
                    ),
                ),
            ),
        )
    }

    /**
     * The transformer builds a new inputFieldState from the text and from the selected country's
     * code, upper-cased by countriesUtils and passed as the areaCode argument. The previous phone
     * field state is not passed in, so focus and error flags come only from what the transformer
     * returns.
     */
    private fun handlePhoneNumberInputChanged(
        text: String,
    ) {
        val inputFieldState = phoneNumberTextTransformer.onPhoneNumberChanged(
            text = text,
            areaCode = countriesUtils.getUpperCase(
                id = stateFlow.value.phoneNumberInputFieldState.country.countryCode,
            ),
        )

        setState(
            state = stateFlow.value.copy(
                phoneNumberInputFieldState = stateFlow.value.phoneNumberInputFieldState.copy(
                    inputFieldState = inputFieldState,
                ),
            ),
        )
    }

    /**
     * Runs on every onStart, so returning from any screen re-applies a country; with no pending
     * result this keeps the last applied country.
     */
    private fun refreshPhoneCountry(
    ) {
        // consumeEditPhoneNumberResult and onCountryChanged run inside the coroutine, against the
        // phone state read at that moment. The setState then copies stateFlow.value again inside
        // runOnMain, so other fields edited in the meantime are kept while the phone field
        // receives the computed country and input.
        launchCoroutine(
            block = {
                val country = consumeEditPhoneNumberResult()
                val inputFieldState = phoneNumberTextTransformer.onCountryChanged(
                    country = country,
                    input = stateFlow.value.phoneNumberInputFieldState,
                )

                runOnMain {
                    setState(
                        state = stateFlow.value.copy(
                            phoneNumberInputFieldState = stateFlow.value.phoneNumberInputFieldState.withCountryAndInput(
                                country = country,
                                inputFieldState = inputFieldState,
                            ),
                        ),
                    )
                }
            },
        )
    }

    /**
     * Loading is shown before the coroutine starts so the button reacts immediately; every exit
     * path below must clear it, which the error-state builders do via showLoading = false.
     */
    private fun registerUser(
        type: RegistrationType,
        socialMediaType: SocialMediaType?,
    ) {
        showLoading()

        // The coroutine checks in a fixed order: phone, then email, then the remote call. Only the
        // first local failure is shown, so with both a bad phone and a bad email the user sees the
        // phone error alone, and the email error appears on the next click.
        launchCoroutine(
            block = {
                val phoneNumber = stateFlow.value.phoneNumberInputFieldState.inputFieldState.text.filterIsDigit()
                val countryCode = countriesUtils.getUpperCase(id = stateFlow.value.phoneNumberInputFieldState.country.countryCode)
                val validNumber = phoneNumberUtils.isValidNumber(phoneNumber = phoneNumber, countryCode = countryCode)

                if (!validNumber) {
                    // Every state write from this coroutine is wrapped in runOnMain; setState is
                    // never called from the block directly.
                    runOnMain { setState(createPhoneNumberErrorState()) }

                    // Leaves the coroutine without calling the repository; the error state has
                    // already cleared loading.
                    return@launchCoroutine
                }

                val email = stateFlow.value.emailInputFieldState.text
                val validEmail = emailInputValidator.isValid(email = email)

                if (!validEmail) {
                    // Email is checked with emailInputValidator against the raw field text, which
                    // is the same string later sent as RegisterUserData.email.
                    runOnMain { setState(createEmailErrorState()) }

                    return@launchCoroutine
                }

                try {
                    // Everything from here to the repository call is inside the try, so a failure
                    // while formatting the area code goes through the same catch as a registration
                    // failure.
                    val areaCode = countriesUtils.loadFormatted(
                        id = stateFlow.value.phoneNumberInputFieldState.country.phoneAreaCode,
                    )

                    // Names and password are taken unchanged from the field text; only the phone
                    // number is digit-filtered before sending.
                    val firstName = stateFlow.value.firstNameInputFieldState.text
                    val lastName = stateFlow.value.lastNameInputFieldState.text
                    val password = stateFlow.value.passwordInputFieldState.text

                    // phoneCountryCode and phoneNumber reuse the exact values that passed
                    // isValidNumber above, so the request carries what was checked locally. type
                    // and socialMediaType come from registrationExtras via handleIntent.
                    val data = RegisterUserData(
                        email = email,
                        password = password,
                        firstName = firstName,
                        lastName = lastName,
                        phoneCountryCode = countryCode,
                        phoneAreaCode = areaCode,
                        phoneNumber = phoneNumber,
                        socialMediaType = socialMediaType,
                        registrationType = type,
                    )

                    // Any throw here skips the success block; a normal return leads to
                    // NavigateToWhereToScreen.
                    userRepository.registerUser(registrationData = data)

                    runOnMain {
                        // Loading is cleared before the navigation event, so this exit path also
                        // resets showLoading.
                        hideLoading()
                        emitNavigation(event = NavigateToWhereToScreen)
                    }
                } catch (ex: Throwable) {
                    // Each matched AppError picks its own outcome: field errors for email, phone
                    // and first name, a generic dialog for an existing email, a missing-email
                    // analytics post, or SMS verification navigation. Any other Throwable falls
                    // through to showRegistrationError.
                    when (ex) {
                        is AppError.InvalidEmail -> runOnMain { setState(createEmailErrorState()) }
                        is AppError.ExistingEmail -> runOnMain { showGenericError() }
                        is AppError.MissingEmail -> runOnMain { showMissingEmailError() }
                        is AppError.InvalidPhoneNumber -> runOnMain { setState(createPhoneNumberErrorState()) }
                        is AppError.FirstNameLengthInvalid -> runOnMain {
                            // Both first-name errors reuse createFirstNameErrorState and differ
                            // only in the resource text.
                            setState(
                                createFirstNameErrorState(
                                    message = DialogText.ResourceText(
                                        R.string.register_error_fnlength,
                                    ),
                                ),
                            )
                        }
                        is AppError.FirstNameInvalidCharacter -> runOnMain {
                            setState(
                                createFirstNameErrorState(
                                    message = DialogText.ResourceText(
                                        R.string.register_error_fninvalidcharacter,
                                    ),
                                ),
                            )
                        }
                        is AppError.MissingPhoneNumber -> runOnMain { setState(createInvalidPhoneState()) }
                        is AppError.SmsCodeVerificationRequired -> runOnMain { navigatePhoneVerification() }
                        else -> runOnMain { showRegistrationError(error = ex) }
                    }
                }
            },
        )
    }

    /**
     * Called synchronously from registerUser before the coroutine launches.
     */
    private fun showLoading(
    ) {
        setState(
            state = stateFlow.value.copy(
                showLoading = true,
            ),
        )
    }

    /**
     * urlProvider is invoked as a function inside the coroutine, and the navigation event is
     * emitted inside runOnMain once the URL is resolved. A second tap before that launches another
     * lookup.
     */
    fun openPrivacyPolicy(
    ) {
        launchCoroutine(
            block = {
                val url = urlProvider(LegalUrlKey.PrivacyPolicy)

                runOnMain {
                    emitNavigation(event = NavigateToPrivacyWebView(webViewData = url))
                }
            },
        )
    }

    /**
     * Follows the same flow as openPrivacyPolicy, with the terms key and NavigateToTermsWebView.
     */
    fun openTermsAndConditions(
    ) {
        launchCoroutine(
            block = {
                val url = urlProvider(LegalUrlKey.TermsAndConditions)

                runOnMain {
                    emitNavigation(event = NavigateToTermsWebView(webViewData = url))
                }
            },
        )
    }

    /**
     * Lifecycle events, including those that arrive wrapped in
     * CreateAccountIntent.OnLifecycleEvent, are forwarded unchanged to dispatchLifecycleEvent.
     */
    override fun onLifecycleEvent(event: Lifecycle.Event) {
        dispatchLifecycleEvent(event = event)
    }

    /**
     * Each call runs refreshPhoneCountry, so the phone field's country is resolved again whenever
     * this view model receives onStart.
     */
    override fun onStart(
    ) {
        refreshPhoneCountry()
    }

    /**
     * Single entry point for the UI. The first-name, last-name and password clear intents set a
     * prebuilt state directly, while the email and phone clears go through their handlers.
     */
    fun handleIntent(
        intent: CreateAccountIntent,
    ) {
        when (intent) {
            is CreateAccountIntent.OnLifecycleEvent -> onLifecycleEvent(event = intent.event)
            // Back and country-picker taps only emit navigation events and leave the state
            // unchanged.
            CreateAccountIntent.NavigateBack -> emitNavigation(event = NavigateUp)
            is CreateAccountIntent.FirstNameInputChanged -> handleFirstNameInputChanged(text = intent.text)
            is CreateAccountIntent.FirstNameFocusChanged -> handleFirstNameFocusChanged(focused = intent.focused)
            CreateAccountIntent.FirstNameClearInput -> setState(createFirstNameClearedState())
            is CreateAccountIntent.LastNameInputChanged -> handleLastNameInputChanged(text = intent.text)
            is CreateAccountIntent.LastNameFocusChanged -> handleLastNameFocusChanged(focused = intent.focused)
            CreateAccountIntent.LastNameClearInput -> setState(createLastNameClearedState())
            is CreateAccountIntent.PhoneNumberInputChanged -> handlePhoneNumberInputChanged(text = intent.text)
            is CreateAccountIntent.PhoneNumberFocusChanged -> handlePhoneNumberFocusChanged(focused = intent.focused)
            CreateAccountIntent.PhoneNumberClearInput -> handleClearPhoneNumberInput()
            CreateAccountIntent.OpenChangePhoneCountry -> emitNavigation(event = NavigateToCountryAreaCodes)
            is CreateAccountIntent.EmailInputChanged -> handleEmailInputChanged(text = intent.text)
            is CreateAccountIntent.EmailFocusChanged -> handleEmailFocusChanged(focused = intent.focused)
            CreateAccountIntent.EmailClearInput -> handleClearEmailInput()
            is CreateAccountIntent.PasswordInputChanged -> handlePasswordInputChanged(text = intent.text)
            is CreateAccountIntent.PasswordFocusChanged -> handlePasswordFocusChanged(focused = intent.focused)
            CreateAccountIntent.PasswordClearInput -> setState(createPasswordClearedState())
            CreateAccountIntent.PrivacyPolicyClick -> openPrivacyPolicy()
            CreateAccountIntent.TermsClick -> openTermsAndConditions()
            is CreateAccountIntent.RegisterClick -> registerUser(
                type = registrationExtras.registrationType,
                socialMediaType = registrationExtras.socialMediaType,
            )
        }
    }

    /**
     * Dagger assisted injection: callers supply registrationExtras through create, and every other
     * constructor dependency comes from the graph. The extras are read only when RegisterClick
     * arrives.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            registrationExtras: RegistrationExtras,
        ): CreateAccountViewModel
    }
}
