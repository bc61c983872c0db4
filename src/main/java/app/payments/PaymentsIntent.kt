/*
 * Defines the inputs the payments screen can send as a sealed PaymentsIntent hierarchy. They cover
 * navigation, choosing payment methods, tips, balance, adding a card and editing the receipt
 * email. Objects carry no data, while data classes carry a payment method, a tip, email text or a
 * focus flag.
 */
package app.payments

import androidx.lifecycle.Lifecycle
import app.model.PaymentMethod2
import app.model.Tip2

sealed class PaymentsIntent {
    data object BackPressedIntent : PaymentsIntent()
    data object TogglePaymentMethodsIntent : PaymentsIntent()
    data class SetDefaultPaymentIntent(val payment: PaymentMethod2) : PaymentsIntent()
    data class PaymentSelectedIntent(val payment: PaymentMethod2) : PaymentsIntent()
    data object DeletePaymentIntent : PaymentsIntent()
    data object ClearSelectedPaymentIntent : PaymentsIntent()
    data object ConfirmPaymentIntent : PaymentsIntent()
    data object RetryPaymentsIntent : PaymentsIntent()
    data class SelectTipIntent(val tip: Tip2) : PaymentsIntent()
    data object AddCreditCardIntent : PaymentsIntent()
    data object LoadBalanceIntent : PaymentsIntent()
    data object SaveTipIntent : PaymentsIntent()
    data object LoadPaymentsIntent : PaymentsIntent()
    data object CloseIntent : PaymentsIntent()
    data class EmailChangedIntent(val text: String) : PaymentsIntent()
    data class EmailFocusIntent(val focused: Boolean) : PaymentsIntent()
    data object ClearEmailInputIntent : PaymentsIntent()
    data object UpdateEmailIntent : PaymentsIntent()
}

/**
 * Extends PaymentsIntent from outside the class body, so it is still a subtype that any exhaustive
 * when over PaymentsIntent must handle. It forwards an androidx Lifecycle.Event.
 */
data class LifecycleIntent(val event: Lifecycle.Event) : PaymentsIntent()
