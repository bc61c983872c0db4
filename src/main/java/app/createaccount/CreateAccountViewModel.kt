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
     * Built once at construction; getState always hands back this same flow, so collectors that
     * subscribe after a recomposition see the same stream rather than a new one.
     */
    private val stateFlow: StateFlow<CreateAccountState> = createState()

    /**
     * extraBufferCapacity = 1 lets tryEmit succeed without suspending while no collector is slow,
     * but only one event is held; a second event emitted before a collector takes the first is
     * dropped, because tryEmit returns false and the result is ignored.
     */
    private val mutableNavigationEvents = MutableSharedFlow<NavigationEvent>(extraBufferCapacity = 1)
    private val navigationEvents: SharedFlow<NavigationEvent> = mutableNavigationEvents.asSharedFlow()
    /**
     * Same single-slot buffering as navigation events: with no subscriber attached, emissions are
     * not replayed to a later subscriber, so an error dialog fired while the screen is not
     * collecting is lost.
     */
    private val mutableErrorEvents = MutableSharedFlow<FlowEvent>(extraBufferCapacity = 1)
    private val errorEvents: SharedFlow<FlowEvent> = mutableErrorEvents.asSharedFlow()

    fun getState(): StateFlow<CreateAccountState> = stateFlow

    fun getNavigationEvents(): SharedFlow<NavigationEvent> = navigationEvents

    fun getErrorEvents(): SharedFlow<FlowEvent> = errorEvents

    private fun emitNavigation(
        event: NavigationEvent,
    ) {
        // tryEmit is used so callers need no coroutine; a failed emit is silently discarded rather
        // than retried.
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
        // once; later onStart calls fall back to the default country unless a new result was
        // stored.
        val data = navigationDataHandler.take("EDIT_PHONE_NUMBER_SCREEN_NAVIGATION_RESULT_KEY") as? Country

        // Without a country passed back from the edit screen, the default country is used.
        return data ?: CountryRegistry.instance.getDefaultCountry()
    }

    private fun createFirstNameErrorState(
        message: DialogText,
    ): CreateAccountState {
        // Reads state.value at call time, so the returned copy reflects whatever other fields
        // changed since registration started; only isLoading and the first name field are
        // overwritten.
        return state.value.copy(
            isLoading = false,
            firstNameInputFieldState = state.value.firstNameInputFieldState.copy(
                validState = ValidationState.Invalid,
                focused = true,
                errorMessage = message,
            ),
        )
    }

    private fun createEmailErrorState(
    ): CreateAccountState {
        // The error message is formatted with the email text as it stands when this state is
        // built, not the value that was validated or sent.
        return state.value.copy(
            isLoading = false,
            emailInputFieldState = state.value.emailInputFieldState.copy(
                validState = ValidationState.Invalid,
                focused = true,
                errorMessage = DialogText.FormattedStringData(
                    R.string.email_invalid,
                    listOf(state.value.emailInputFieldState.text),
                ),
            ),
        )
    }

    private fun createPhoneNumberErrorState(
    ): CreateAccountState {
        // Unlike the name and email error states, focus is left unchanged here; only validity and
        // the formatted message are set.
        return state.value.copy(
            isLoading = false,
            phoneNumberInputFieldState = state.value.phoneNumberInputFieldState.copy(
                inputFieldState = state.value.phoneNumberInputFieldState.inputFieldState.copy(
                    validState = ValidationState.Invalid,
                    errorMessage = DialogText.FormattedStringData(
                        R.string.country_info_incorrect_number,
                        listOf(state.value.phoneNumberInputFieldState.inputFieldState.text),
                    ),
                ),
            ),
        )
    }

    /**
     * Used when the server reports the number as missing; it shows a fixed message without echoing
     * the entered text, unlike createPhoneNumberErrorState.
     */
    private fun createInvalidPhoneState(
    ): CreateAccountState {
        return state.value.copy(
            isLoading = false,
            phoneNumberInputFieldState = state.value.phoneNumberInputFieldState.copy(
                inputFieldState = state.value.phoneNumberInputFieldState.inputFieldState.copy(
                    validState = ValidationState.Invalid,
                    errorMessage = DialogText.ResourceText(
                        R.string.register_error_phone_notrecognised,
                    ),
                ),
            ),
        )
    }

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
     * Reports the throwable to analytics before the dialog, so every registration failure that
     * falls through to the generic branch is recorded exactly once.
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
     * Records the email that was submitted, then reuses the invalid-email field state instead of a
     * dialog.
     */
    private fun showMissingEmailError(
    ) {
        analyticsGateway.post(
            event = MissingEmailError(
                error = AppError.MissingEmail,
                email = state.value.emailInputFieldState.text,
            ),
        )

        setState(
            viewState = createEmailErrorState(),
        )
    }

    /**
     * The phone number is stripped to digits so the SMS screen gets the same value that was sent
     * in RegisterUserData, e.g. "0722 123 456" becomes "0722123456".
     */
    private fun navigatePhoneVerification(
    ) {
        hideLoading()

        // Area code is derived again from the current country rather than reused from
        // registerUser, so it matches only while the country has not changed in between.
        val areaCode = countriesUtils.loadFormatted(
            key = state.value.phoneNumberInputFieldState.country.phoneAreaCode,
        )

        emitNavigation(
            event = NavigateToSmsCode(
                areaCode = areaCode,
                countryCode = countriesUtils.getUpperCase(
                    key = state.value.phoneNumberInputFieldState.country.countryCode,
                ),
                phoneNumber = state.value.phoneNumberInputFieldState.inputFieldState.text.filterIsDigit(),
                fromSignupForm = true,
            ),
        )
    }

    private fun hideLoading(
    ) {
        setState(
            viewState = state.value.copy(
                isLoading = false,
            ),
        )
    }

    private fun handleClearEmailInput(
    ) {
        setState(
            viewState = state.value.copy(
                emailInputFieldState = state.value.emailInputFieldState.copy(
                    text = "",
                    validState = ValidationState.Undetermined,
                    focused = true,
                ),
            ),
        )
    }

    private fun createFirstNameClearedState(
    ): CreateAccountState {
        return state.value.copy(
            firstNameInputFieldState = state.value.firstNameInputFieldState.copy(
                text = "",
                validState = ValidationState.Undetermined,
                focused = true,
            ),
        )
    }

    private fun createLastNameClearedState(
    ): CreateAccountState {
        return state.value.copy(
            lastNameInputFieldState = state.value.lastNameInputFieldState.copy(
                text = "",
                validState = ValidationState.Undetermined,
                focused = true,
            ),
        )
    }

    private fun createPasswordClearedState(
    ): CreateAccountState {
        return state.value.copy(
            passwordInputFieldState = state.value.passwordInputFieldState.copy(
                text = "",
                validState = ValidationState.Undetermined,
                focused = true,
            ),
        )
    }

    /**
     * The phone field is reset through the transformer rather than by clearing text, so any
     * formatting the transformer keeps for an empty field stays consistent; the selected country
     * is kept.
     */
    private fun handleClearPhoneNumberInput(
    ) {
        setState(
            viewState = state.value.copy(
                phoneNumberInputFieldState = state.value.phoneNumberInputFieldState.copy(
                    inputFieldState = phoneNumberTextTransformer.emptyState(),
                ),
            ),
        )
    }

    private fun handleEmailFocusChanged(
        focused: Boolean
    ) {
        val inputFiledState = emailTextTransformer.onFocusChanged(
            text = state.value.emailInputFieldState.text,
            focused = focused,
            input = state.value.emailInputFieldState,
        )

        setState(
            viewState = state.value.copy(
                emailInputFieldState = inputFiledState,
            ),
        )
    }

    private fun handleEmailInputChanged(
        text: String,
    ) {
        val inputFieldState = emailTextTransformer.onTextChanged(
            text = text,
            input = state.value.emailInputFieldState,
        )

        setState(
            viewState = state.value.copy(
                emailInputFieldState = inputFieldState,
            ),
        )
    }

    private fun handleFirstNameFocusChanged(
        focused: Boolean,
    ) {
        val inputFiledState = firstNameTextTransformer.onFocusChanged(
            text = state.value.firstNameInputFieldState.text,
            focused = focused,
            input = state.value.firstNameInputFieldState,
        )

        setState(
            viewState = state.value.copy(
                firstNameInputFieldState = inputFiledState,
            ),
        )
    }

    private fun handleFirstNameInputChanged(
        text: String,
    ) {
        val inputFieldState = firstNameTextTransformer.onTextChanged(
            text = text,
            input = state.value.firstNameInputFieldState,
        )

        setState(
            viewState = state.value.copy(
                firstNameInputFieldState = inputFieldState,
            ),
        )
    }

    private fun handleLastNameFocusChanged(
        focused: Boolean,
    ) {
        val inputFiledState = lastNameTextTransformer.onFocusChanged(
            text = state.value.lastNameInputFieldState.text,
            focused = focused,
            input = state.value.lastNameInputFieldState,
        )

        setState(
            viewState = state.value.copy(
                lastNameInputFieldState = inputFiledState,
            ),
        )
    }

    private fun handleLastNameInputChanged(
        text: String,
    ) {
        val inputFieldState = lastNameTextTransformer.onTextChanged(
            text = text,
            input = state.value.lastNameInputFieldState,
        )

        setState(
            viewState = state.value.copy(
                lastNameInputFieldState = inputFieldState,
            ),
        )
    }

    private fun handlePasswordFocusChanged(
        focused: Boolean,
    ) {
        val inputFiledState = passwordTextTransformer.onFocusChanged(
            text = state.value.passwordInputFieldState.text,
            focused = focused,
            input = state.value.passwordInputFieldState,
        )

        setState(
            viewState = state.value.copy(
                passwordInputFieldState = inputFiledState,
            ),
        )
    }

    private fun handlePasswordInputChanged(
        text: String,
    ) {
        val inputFieldState = passwordTextTransformer.onTextChanged(
            text = text,
            input = state.value.passwordInputFieldState,
        )

        setState(
            viewState = state.value.copy(
                passwordInputFieldState = inputFieldState,
            ),
        )
    }

    /**
     * Phone focus changes bypass the transformer and touch only the focused flag, so no validation
     * runs on blur for this field.
     */
    private fun handlePhoneNumberFocusChanged(
        focused: Boolean,
    ) {
        setState(
            viewState = state.value.copy(
                phoneNumberInputFieldState = state.value.phoneNumberInputFieldState.copy(
                    inputFieldState = state.value.phoneNumberInputFieldState.inputFieldState.copy(
                        focused = focused,
                    ),
                ),
            ),
        )
    }

    /**
     * The transformer is rebuilt from the raw text each time and ignores the previous field state,
     * so its result fully replaces the old input state.
     */
    private fun handlePhoneNumberInputChanged(
        text: String,
    ) {
        val inputFieldState = phoneNumberTextTransformer.onPhoneNumberChanged(
            text = text,
            areaCode = countriesUtils.getUpperCase(
                key = state.value.phoneNumberInputFieldState.country.countryCode,
            ),
        )

        setState(
            viewState = state.value.copy(
                phoneNumberInputFieldState = state.value.phoneNumberInputFieldState.copy(
                    inputFieldState = inputFieldState,
                ),
            ),
        )
    }

    /**
     * Runs on every onStart, so returning from any screen re-applies a country; with no pending
     * result this resets the country to the default.
     */
    private fun refreshPhoneCountry(
    ) {
        launchCoroutine(
            onAction = {
                val country = consumeEditPhoneNumberResult()
                val inputFieldState = phoneNumberTextTransformer.onCountryChanged(
                    country = country,
                    input = state.value.phoneNumberInputFieldState,
                )

                executeSuspendAction {
                    // The state is read again inside the action, so typing that happened while the
                    // result was being consumed is kept and only country and input are replaced.
                    setState(
                        viewState = state.value.copy(
                            phoneNumberInputFieldState = state.value.phoneNumberInputFieldState.withCountryAndInput(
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
     * path below must clear it, which the error-state builders do via isLoading = false.
     */
    private fun registerUser(
        type: RegistrationType,
        socialMediaType: SocialMediaType,
    ) {
        // Nothing here blocks a second tap, so a repeated RegisterClick while loading starts
        // another registration.
        showLoading()

        launchCoroutine(
            onAction = {
                val phoneNumber = state.value.phoneNumberInputFieldState.inputFieldState.text.filterIsDigit()
                val countryCode = countriesUtils.getUpperCase(key = state.value.phoneNumberInputFieldState.country.countryCode)
                val validNumber = phoneNumberUtils.isValidNumber(phone = phoneNumber, region = countryCode)

                if (!validNumber) {
                    // Phone is checked before email, so when both are wrong only the phone error
                    // is shown on that attempt.
                    executeSuspendAction { setState(createPhoneNumberErrorState()) }

                    // Returns before any network call; the phone error state also clears loading.
                    return@launchCoroutine
                }

                val email = state.value.emailInputFieldState.text
                val validEmail = emailInputValidator.isValid(email = email)

                if (!validEmail) {
                    executeSuspendAction { setState(createEmailErrorState()) }

                    return@launchCoroutine
                }

                try {
                    // Inside the try so that a failure loading the formatted area code is reported
                    // like any registration error.
                    val areaCode = countriesUtils.loadFormatted(
                        key = state.value.phoneNumberInputFieldState.country.phoneAreaCode,
                    )

                    val firstName = state.value.firstNameInputFieldState.text
                    val lastName = state.value.lastNameInputFieldState.text
                    val password = state.value.passwordInputFieldState.text

                    val data = RegisterUserData(
                        email = email,
                        password = password,
                        firstName = firstName,
                        lastName = lastName,
                        countryCode = countryCode,
                        phoneAreaCode = areaCode,
                        phoneNumber = phoneNumber,
                        socialMediaType = socialMediaType,
                        registrationType = type,
                    )

                    // Success is signalled only by returning normally; every outcome, including
                    // the SMS verification requirement, arrives as a thrown error.
                    userRepository.registerUser(postdata = data)

                    // Loading is cleared before navigating so the screen is not left busy if the
                    // user comes back.
                    executeSuspendAction {
                        hideLoading()
                        emitNavigation(event = RegistrationCompleted)
                    }
                } catch (ex: Throwable) {
                    // Order matters only for subtype overlap; anything not listed, including
                    // cancellation exceptions, falls to the generic dialog with analytics.
                    when (ex) {
                        is AppError.InvalidEmail -> executeSuspendAction { setState(createEmailErrorState()) }
                        is AppError.ExistingEmail -> executeSuspendAction { showGenericError() }
                        is AppError.MissingEmail -> executeSuspendAction { showMissingEmailError() }
                        is AppError.InvalidPhoneNumber -> executeSuspendAction { setState(createPhoneNumberErrorState()) }
                        is AppError.FirstNameLengthInvalid -> executeSuspendAction {
                            setState(
                                createFirstNameErrorState(
                                    message = DialogText.ResourceText(
                                        R.string.register_error_fnlength,
                                    ),
                                ),
                            )
                        }
                        is AppError.FirstNameInvalidCharacter -> executeSuspendAction {
                            setState(
                                createFirstNameErrorState(
                                    message = DialogText.ResourceText(
                                        R.string.register_error_fninvalidcharacter,
                                    ),
                                ),
                            )
                        }
                        is AppError.MissingPhoneNumber -> executeSuspendAction { setState(createInvalidPhoneState()) }
                        is AppError.SmsCodeVerificationRequired -> executeSuspendAction { navigatePhoneVerification() }
                        else -> executeSuspendAction { showRegistrationError(error = ex) }
                    }
                }
            },
        )
    }

    private fun showLoading(
    ) {
        setState(
            viewState = state.value.copy(
                isLoading = true,
            ),
        )
    }

    fun openPrivacyPolicy(
    ) {
        // The URL is resolved off the caller's thread, then emitted; if no collector is ready the
        // click has no effect.
        launchCoroutine(
            onAction = {
                val url = urlProvider(LegalUrlKey.PrivacyPolicy)

                executeSuspendAction {
                    emitNavigation(event = OpenPrivacyPolicyUrl(url = url))
                }
            },
        )
    }

    fun openTermsAndConditions(
    ) {
        launchCoroutine(
            onAction = {
                val url = urlProvider(LegalUrlKey.TermsAndConditions)

                executeSuspendAction {
                    emitNavigation(event = OpenTermsUrl(url = url))
                }
            },
        )
    }

    /**
     * Lifecycle events are routed through the base class, which is what ends up calling onStart.
     */
    override fun onEvent(event: Lifecycle.Event) {
        dispatchEvent(event = event)
    }

    override fun onStart(
    ) {
        refreshPhoneCountry()
    }

    fun handleIntent(
        intent: CreateAccountIntent,
    ) {
        when (intent) {
            is CreateAccountIntent.OnLifecycleEvent -> onEvent(event = intent.event)
            // Back is forwarded as an event rather than handled here, so it is subject to the same
            // single-slot buffering.
            CreateAccountIntent.NavigateBack -> emitNavigation(event = NavigateBack)
            is CreateAccountIntent.FirstNameInputChanged -> handleFirstNameInputChanged(text = intent.text)
            is CreateAccountIntent.FirstNameFocusChanged -> handleFirstNameFocusChanged(focused = intent.focused)
            CreateAccountIntent.FirstNameClearInput -> setState(createFirstNameClearedState())
            is CreateAccountIntent.LastNameInputChanged -> handleLastNameInputChanged(text = intent.text)
            is CreateAccountIntent.LastNameFocusChanged -> handleLastNameFocusChanged(focused = intent.focused)
            CreateAccountIntent.LastNameClearInput -> setState(createLastNameClearedState())
            is CreateAccountIntent.PhoneNumberInputChanged -> handlePhoneNumberInputChanged(text = intent.text)
            is CreateAccountIntent.PhoneNumberFocusChanged -> handlePhoneNumberFocusChanged(focused = intent.focused)
            CreateAccountIntent.PhoneNumberClearInput -> handleClearPhoneNumberInput()
            // Selection happens elsewhere; the chosen country returns through the pending result
            // store and is picked up on the next onStart.
            CreateAccountIntent.OpenChangePhoneCountry -> emitNavigation(event = NavigateToCountrySelection)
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
     * Assisted injection lets the caller supply RegistrationExtras per screen while the other
     * dependencies come from the graph.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            registrationExtras: RegistrationExtras,
        ): CreateAccountViewModel
    }
}
