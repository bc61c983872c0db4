/*
 * Holds the payments screen as one immutable value. It groups the user balance, payment-method
 * selection and editing with its section mode, the tips, and an email input field.
 */
package ro.weldanix.ui.payments

import androidx.compose.runtime.Stable
import app.ui.addresssearch.InputFieldState
import app.ui.listitems.UiState
import app.model.PaymentMethod2 as PaymentMethod
import app.model.PaymentMethodsMode
import app.model.Tip2 as Tip

/**
 * The defaults describe a screen with no loading, viewing mode, no selected payment, selectedTipId
 * 0, no payments or tips, and the tip section shown.
 */
@Stable
data class PaymentsState(
    val showLoading: Boolean = false,
    val isTipEditingMode: Boolean = false,
    val userBalanceState: UserBalanceState = UserBalanceState(),

    val selectedPayment: PaymentMethod? = null,
    val selectedTipId: Int = 0,

    val payments: List<PaymentMethod> = emptyList(),
    val editablePayments: List<PaymentMethod> = emptyList(),
    val paymentMethodsSectionState: PaymentMethodsMode = PaymentMethodsMode.Viewing,

    val tips: List<Tip> = emptyList(),
    val showTipSection: Boolean = true,

    val emailInputFieldState: InputFieldState = InputFieldState(),

) : UiState
