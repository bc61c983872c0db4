/*
 * Implements the payments screen's view model, which turns each PaymentsIntent into state changes
 * or repository calls. Results reach the screen three ways: PaymentsState updates through
 * setState, one-off effects (back, toast, web view) and dialog commands. Network work runs inside
 * launchCoroutine, and its results are applied within runOnMain. loadPaymentsData rebuilds
 * balance, tips, payment lists and the selected payment from the repository, and it runs again
 * after each successful change such as delete, set-default or an approved retry. The mutable
 * selectedPaymentId links the pick in the set-default dialog to a later delete.
 */
package app.payments

import ro.weldanix.R
import androidx.lifecycle.Lifecycle
import app.analytics.DialogText
import app.viewmodel2.BaseViewModel
import app.createaccount.transformers.EmailTextTransformer
import app.model.PaymentMethod2
import app.model.PaymentMethodsMode
import app.mapping.BalanceMapper
import app.mapping.PaymentMethodMapper2
import app.mapping.TipMapper2
import app.ui.addresssearch.ValidationState
import app.ui.listitems.ActionResult
import app.ui.listitems.DialogArgs
import app.provider.LegalUrlKey
import app.provider.UrlProvider
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.core.launchCoroutine
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.payments.DeletePaymentError
import ro.weldanix.analytics.api.events.payments.LoadUPaymentPreferenceError
import ro.weldanix.analytics.api.events.payments.PaymentProcessorGenericError
import ro.weldanix.analytics.api.events.payments.RetryPaymentsError
import ro.weldanix.analytics.api.events.payments.SavePaymentPreferenceError
import ro.weldanix.analytics.api.events.payments.SaveTipPreferenceError
import ro.weldanix.base.domain.model.Approved
import ro.weldanix.base.domain.model.CardExpired
import ro.weldanix.base.domain.model.ClosedCard
import ro.weldanix.base.domain.model.GenericError
import ro.weldanix.base.domain.model.InsufficientFunds
import ro.weldanix.base.domain.model.PaymentType
import ro.weldanix.base.domain.model.Pending
import ro.weldanix.base.domain.model.Tip
import ro.weldanix.base.repository.payments.PaymentsRepository
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.ui.payments.PaymentsState

/**
 * The readOnly flag is copied into isTipEditingMode in the initial state, and again on every
 * successful load.
 */
class PaymentsViewModel(
    private val readOnly: Boolean,
    private val paymentsRepository: PaymentsRepository,
    private val userRepository: UserRepository,
    private val balanceTransformer: BalanceMapper,
    private val paymentsTransformer: PaymentMethodMapper2,
    private val tipsTransformer: TipMapper2,
    private val urlProvider: UrlProvider,
    private val analyticsGateway: AnalyticsGateway,
    private val emailTextTransformer: EmailTextTransformer,
) : BaseViewModel<PaymentsState>(
    initialState = PaymentsState(isTipEditingMode = readOnly)
) {

    val isReadOnly: Boolean get() = readOnly

    /**
     * Holds the payment picked in onPaymentSelected until clearSelectedPayment runs. It is
     * separate from currentState.selectedPayment, which comes from the server summary, and only
     * deleteSelectedPayment reads it.
     */
    var selectedPaymentId: String? = null
        private set

    interface Factory {
        fun create(readOnly: Boolean): PaymentsViewModel
    }

    var uiState: StateFlow<PaymentsState> = createStateFlow()
        private set

    /**
     * Effects and commands are emitted with tryEmit, which never suspends. Because replay is zero,
     * a value emitted while nothing collects is not kept for a later collector.
     */
    private val _effects = MutableSharedFlow<PaymentsEffect>(extraBufferCapacity = 1)
    val effects: SharedFlow<PaymentsEffect> = _effects.asSharedFlow()

    private val _commands = MutableSharedFlow<PaymentsCommand>(extraBufferCapacity = 1)
    val commands: SharedFlow<PaymentsCommand> = _commands.asSharedFlow()

    fun handleIntent(intent: PaymentsIntent) {
        when (intent) {
            is LifecycleIntent -> onLifecycleEvent(intent.event)
            // Back press and CloseIntent produce the same BackEvent.
            PaymentsIntent.BackPressedIntent -> emitEffect(PaymentsEffect.BackEvent)
            PaymentsIntent.TogglePaymentMethodsIntent -> togglePaymentMethodsSection()
            is PaymentsIntent.SetDefaultPaymentIntent -> setDefaultPaymentMethod(intent.payment)
            is PaymentsIntent.PaymentSelectedIntent -> onPaymentSelected(intent.payment)
            PaymentsIntent.DeletePaymentIntent -> deleteSelectedPayment()
            PaymentsIntent.ClearSelectedPaymentIntent -> clearSelectedPayment()
            PaymentsIntent.ConfirmPaymentIntent -> confirmSelectedPayment()
            PaymentsIntent.RetryPaymentsIntent -> retryPayments()
            is PaymentsIntent.SelectTipIntent -> setState(currentState.copy(selectedTipId = intent.tip.tipId))
            PaymentsIntent.AddCreditCardIntent -> addCreditCardFlow()
            PaymentsIntent.LoadBalanceIntent -> loadWeldaNixBalance()
            PaymentsIntent.SaveTipIntent -> saveDefaultTip()
            PaymentsIntent.LoadPaymentsIntent -> loadPaymentsData()
            PaymentsIntent.CloseIntent -> emitEffect(PaymentsEffect.BackEvent)
            is PaymentsIntent.EmailChangedIntent -> updateEmailText(intent.text)
            is PaymentsIntent.EmailFocusIntent -> updateEmailFocus(intent.focused)
            PaymentsIntent.ClearEmailInputIntent -> setState(clearEmailInput())
            is PaymentsIntent.UpdateEmailIntent -> updateUserEmail()
        }
    }

    override fun onLifecycleEvent(event: Lifecycle.Event) {
        handleLifecycleEvent(event)
    }

    /**
     * Each start reloads everything, so data changed on another screen shows up when the user
     * comes back.
     */
    override fun onStart() {
        loadPaymentsData()
    }

    /**
     * If the flow holds something other than a PaymentsState, a fresh default state is used, so
     * every copy() below starts from a valid object.
     */
    private val currentState: PaymentsState
        get() = stateFlow.value as? PaymentsState ?: PaymentsState(isTipEditingMode = readOnly)

    private fun emitEffect(effect: PaymentsEffect) {
        _effects.tryEmit(effect)
    }

    private fun emitCommand(command: PaymentsCommand) {
        _commands.tryEmit(command)
    }

    private fun clearLoading() {
        setState(currentState.copy(showLoading = false))
    }

    private fun setLoading() {
        setState(currentState.copy(showLoading = true))
    }

    /**
     * Returns the new state rather than setting it, so the caller decides when to apply it. The
     * field stays focused after clearing, and validation resets to Undetermined.
     */
    private fun clearEmailInput(): PaymentsState {
        val state = currentState.emailInputFieldState
        return currentState.copy(
            emailInputFieldState = state.copy(
                text = "",
                validState = ValidationState.Undetermined,
                isFocused = true
            )
        )
    }

    /**
     * Loading is cleared before the dialog command, so no spinner is left behind the error.
     */
    private fun showError(title: DialogText = DialogText.Default, message: DialogText) {
        clearLoading()
        emitCommand(
            PaymentsCommand.ShowErrorDialogCommand(
                DialogArgs(
                    type = ActionResult.Error,
                    title = title,
                    message = message
                )
            )
        )
    }

    private fun showActionDialog() {
        clearLoading()
        emitCommand(
            PaymentsCommand.ShowProceedDialogCommand(
                DialogArgs(
                    type = ActionResult.ProceedWithAction,
                    title = DialogText.ResourceText(R.string.payments_load_error_title),
                    message = DialogText.ResourceText(R.string.payments_load_error_description),
                    positiveButtonText = DialogText.ResourceText(R.string.dialog_retry)
                )
            )
        )
    }

    private fun executePaymentError(errorResId: Int) {
        showError(
            title = DialogText.ResourceText(R.string.payments_add_error_title),
            message = DialogText.ResourceText(errorResId)
        )
    }

    /**
     * Only credit-card entries are searched. An unknown id or a non-card payment yields an empty
     * string, which then fills the confirm-dialog title.
     */
    private fun getCardNumber(paymentId: String): String {
        return currentState.payments
            .filter { it.paymentType == PaymentType.CreditCard }
            .find { it.paymentId == paymentId }?.paymentIdentifierForDisplay ?: ""
    }

    private fun findPaymentById(payments: List<PaymentMethod2>, paymentId: String?) =
        payments.find { it.paymentId == paymentId }

    /**
     * Returns the first tip marked default, or 0 when none is. For example, tips 5 and 10 with 10
     * default give 10, and no default gives 0.
     */
    private fun findDefaultTip(tips: List<Tip>) = tips.find { it.isDefault }?.tipId ?: 0

    /**
     * An empty editable list forces Viewing mode so the section cannot stay in Editing with
     * nothing to edit; otherwise the current mode is kept.
     */
    private fun resolvePaymentMethodsSection(paymentMethods: List<PaymentMethod2>) =
        if (paymentMethods.isEmpty()) {
            PaymentMethodsMode.Viewing
        } else {
            currentState.paymentMethodsSectionState
        }

    /**
     * Summary and tips are fetched one after the other, and a failure in either skips the whole
     * state update. That failure is reported to analytics and shows the retry dialog.
     */
    private fun loadPaymentsData() {
        setLoading()
        launchCoroutine {
            try {
                val paymentsSummary = paymentsRepository.getPaymentsSummary()
                val tips = paymentsRepository.getTips()
                val mappedTips = tipsTransformer.mapTips(tips)
                val balance = balanceTransformer.toUserBalanceState(paymentsSummary.balance)
                // The mapper returns two lists: the full payments list, used for selection and
                // display, and the editable payment methods shown in the editing section.
                val (payments, paymentMethods) = paymentsTransformer.mapPayments(paymentsSummary.paymentMethods)
                // find() returns null when no mapped payment matches selectedPaymentId,
                // including when it is null; the state then simply has no selected payment.
                val selectPayment = findPaymentById(payments, paymentsSummary.selectedPaymentId)
                // Computed before the state update, so it reads the section mode from before this
                // load.
                val sectionState = resolvePaymentMethodsSection(paymentMethods)

                // selectedTipId comes from the raw repository tips, not the mapped ones.
                // showTipSection is false only for a Cash selection; with no selected payment,
                // null != Cash makes it true.
                runOnMain {
                    setState(
                        currentState.copy(
                            showLoading = false,
                            isTipEditingMode = isReadOnly,
                            userBalanceState = balance,
                            selectedPayment = selectPayment,
                            selectedTipId = findDefaultTip(tips),
                            tips = mappedTips,
                            payments = payments,
                            paymentMethodsSectionState = sectionState,
                            editablePayments = paymentMethods,
                            showTipSection = selectPayment?.paymentType != PaymentType.Cash,
                        )
                    )
                }
            } catch (t: Throwable) {
                analyticsGateway.post(LoadUPaymentPreferenceError(t))
                // The proceed dialog offers retry; the screen is expected to answer with
                // LoadPaymentsIntent.
                runOnMain { showActionDialog() }
            }
        }
    }

    private fun addCreditCardFlow() {
        launchCoroutine {
            val email = userRepository.getUserEmail()

            // With no stored email (null or blank) the add-card command is sent. Otherwise the
            // add-card URL goes out as a toast event, the same result updateUserEmail gives after
            // saving an email.
            if (email.isNullOrBlank()) {
                runOnMain { emitCommand(PaymentsCommand.AddCardCommand) }
            } else {
                val url = urlProvider.invoke(LegalUrlKey.AddNewCreditCard)
                runOnMain { emitEffect(PaymentsEffect.ShowToastEvent(url)) }
            }
        }
    }

    private fun onPaymentSelected(payment: PaymentMethod2) {
        // The id is stored before the dialog opens, so a later delete or clear intent acts on this
        // payment.
        selectedPaymentId = payment.paymentId
        emitCommand(
            PaymentsCommand.ShowSetDefaultDialogCommand(
                DialogArgs(
                    type = ActionResult.ProceedWithAction,
                    title = DialogText.FormattedStringData(
                        resId = R.string.set_default_title,
                        args = listOf(payment.paymentIdentifierForDisplay)
                    ),
                    message = DialogText.ResourceText(R.string.set_default_message),
                    positiveButtonText = DialogText.ResourceText(R.string.confirm_default_button_text)
                )
            )
        )
    }

    private fun deleteSelectedPayment() {
        setLoading()
        launchCoroutine {
            try {
                // Nothing is deleted when no payment was picked. After a successful delete, the
                // reload replaces the lists and clears loading.
                selectedPaymentId?.let {
                    paymentsRepository.deletePayment(it)
                    loadPaymentsData()
                }
            } catch (t: Throwable) {
                analyticsGateway.post(DeletePaymentError(t))
                runOnMain {
                    showError(
                        message = DialogText.ResourceText(R.string.generic_error_message)
                    )
                }
            }
        }
    }

    private fun clearSelectedPayment() {
        selectedPaymentId = null
    }

    private fun updateEmailFocus(focused: Boolean) {
        val emailInputState = currentState.emailInputFieldState
        val newState = emailTextTransformer.onFocusChanged(emailInputState.text, focused, emailInputState)
        setState(currentState.copy(emailInputFieldState = newState))
    }

    private fun updateEmailText(text: String) {
        val emailInputState = currentState.emailInputFieldState
        val newState = emailTextTransformer.onTextChanged(text, emailInputState)
        setState(currentState.copy(emailInputFieldState = newState))
    }

    private fun confirmSelectedPayment() {
        // Uses the server-side selected payment, not selectedPaymentId. A null selection does
        // nothing, and a non-card selection gets an explanatory error instead of the confirm
        // dialog.
        currentState.selectedPayment?.let { payment ->
            if (payment.paymentType != PaymentType.CreditCard) {
                showError(
                    title = DialogText.ResourceText(R.string.payments_confirmation_title),
                    message = DialogText.ResourceText(R.string.payments_confirmation_error_message)
                )
            } else {
                emitCommand(
                    PaymentsCommand.ShowConfirmDialogCommand(
                        DialogArgs(
                            type = ActionResult.ProceedWithAction,
                            title = DialogText.FormattedStringData(
                                resId = R.string.payments_confirm_default_title,
                                args = listOf(getCardNumber(payment.paymentId))
                            ),
                            message = DialogText.ResourceText(
                                R.string.payments_confirm_default_proceed_message
                            ),
                            positiveButtonText = DialogText.ResourceText(
                                R.string.payments_confirm_default_action
                            )
                        )
                    )
                )
            }
        }
    }

    private fun retryPayments() {
        setLoading()
        launchCoroutine {
            try {
                // With no selected payment, an empty id is sent to the repository.
                val paymentId = currentState.selectedPayment?.paymentId.orEmpty()
                val result = paymentsRepository.retryPayments(paymentId)
                runOnMain {
                    // Only Approved reloads data. Every other outcome opens the add-error dialog,
                    // and Pending shares the generic message. GenericError also reports its
                    // payment and reason codes to analytics.
                    when (result) {
                        Approved -> loadPaymentsData()
                        CardExpired -> executePaymentError(R.string.payments_card_expired_error_message)
                        ClosedCard -> executePaymentError(R.string.payments_closed_card_error_message)
                        InsufficientFunds -> executePaymentError(R.string.payments_insufficient_funds_error_message)
                        Pending -> executePaymentError(R.string.payments_generic_error_message)
                        is GenericError -> {
                            analyticsGateway.post(
                                PaymentProcessorGenericError(result.paymentCode, result.reasonCode)
                            )
                            executePaymentError(R.string.payments_generic_error_message)
                        }
                    }
                }
            } catch (t: Throwable) {
                analyticsGateway.post(RetryPaymentsError(t))
                runOnMain { executePaymentError(R.string.payments_generic_error_message) }
            }
        }
    }

    private fun saveDefaultTip() {
        setLoading()
        launchCoroutine {
            try {
                // Saves whatever tip is currently in state, as set by SelectTipIntent or by the
                // last load. Success leaves the screen through BackEvent.
                paymentsRepository.setDefaultTip(currentState.selectedTipId)
                runOnMain { emitEffect(PaymentsEffect.BackEvent) }
            } catch (t: Throwable) {
                analyticsGateway.post(SaveTipPreferenceError(t))
                runOnMain {
                    showError(
                        message = DialogText.ResourceText(R.string.generic_error_message)
                    )
                }
            }
        }
    }

    private fun setDefaultPaymentMethod(payment: PaymentMethod2) {
        setLoading()
        launchCoroutine {
            try {
                // On success, the reload picks up the new default and updates the selected payment
                // and tip section.
                paymentsRepository.setDefaultPaymentMethod(payment.paymentId)
                loadPaymentsData()
            } catch (t: Throwable) {
                analyticsGateway.post(SavePaymentPreferenceError(t))
                runOnMain {
                    showError(
                        message = DialogText.ResourceText(R.string.generic_error_message)
                    )
                }
            }
        }
    }

    private fun updateUserEmail() {
        setLoading()
        launchCoroutine {
            // With no local user, the spinner is cleared and nothing else happens.
            val localUser = userRepository.getLocalUser()
            if (localUser == null) {
                clearLoading()
            } else {
                try {
                    val inputState = currentState.emailInputFieldState
                    // The saved email is the raw text in the input field. This method does not
                    // check the field's validState.
                    userRepository.updateUser(
                        localUser.copy(
                            email = inputState.text
                        )
                    )
                    val url = urlProvider.invoke(LegalUrlKey.AddNewCreditCard)
                    runOnMain {
                        clearLoading()
                        emitEffect(PaymentsEffect.ShowToastEvent(url))
                    }
                } catch (t: Throwable) {
                    runOnMain {
                        clearLoading()
                    }
                }
            }
        }
    }

    private fun togglePaymentMethodsSection() {
        // Flips between the two modes. It does not check whether there is anything to edit; that
        // reset happens only in resolvePaymentMethodsSection on load.
        val updatedState = when (currentState.paymentMethodsSectionState) {
            PaymentMethodsMode.Editing -> PaymentMethodsMode.Viewing
            PaymentMethodsMode.Viewing -> PaymentMethodsMode.Editing
        }
        setState(currentState.copy(paymentMethodsSectionState = updatedState))
    }

    private fun loadWeldaNixBalance() {
        launchCoroutine {
            // Resolves the balance URL and asks the screen to open it in a web view, without
            // changing loading state.
            val url = urlProvider.invoke(LegalUrlKey.WeldaNixBalance)
            runOnMain { emitEffect(PaymentsEffect.OpenWebViewEvent(url)) }
        }
    }
}
