/*
 * Holds fixed composable lambdas in one object, so each is created once and the same instance is
 * reused on every call. paymentsContentLambda renders PaymentsContent with hard-coded sample state
 * and no-op handlers, and buttonLambda wraps that same lambda in StarSurface. The other lambdas
 * show a title string, show nothing, or show the email bottom sheet with a default input state.
 */
package app.payments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.model.BalanceState
import app.model.PaymentMethod2 as PaymentMethod
import app.model.Tip2 as Tip
import app.ui.addresssearch.InputFieldState
import app.ui.listitems.StarSurface
import ro.weldanix.R
import ro.weldanix.base.domain.model.CreditCardIssuer
import ro.weldanix.base.domain.model.PaymentType
import ro.weldanix.ui.payments.PaymentsState
import ro.weldanix.ui.payments.UserBalanceState
import ui.theme.labelLargeText

object PaymentsScreenSingletons {
    /**
     * The sample state has a negative balance of "-40", a selected Visa card whose field values
     * match the second payment entry, and a cash entry with no issuer. Tips come from two lists
     * joined with +, giving four tips with ids 0 to 3 and values 0, 10, 15 and 25. Both handlers
     * are empty, so any intent or handled event is dropped.
     */
    val paymentsContentLambda: @Composable () -> Unit = {
        PaymentsContent(
            state = PaymentsState(
                userBalanceState = UserBalanceState(
                    balanceState = BalanceState.Negative,
                    balanceValue = "-40"
                ),
                selectedPayment = PaymentMethod(
                    paymentType = PaymentType.CreditCard,
                    creditCardIssuer = CreditCardIssuer.Visa,
                    paymentIdentifierForDisplay = "2222",
                    paymentId = "asda"
                ),
                payments = listOf(
                    PaymentMethod(
                        paymentType = PaymentType.CreditCard,
                        paymentIdentifierForDisplay = "5401",
                        paymentId = "",
                        creditCardIssuer = CreditCardIssuer.MasterCard
                    ),
                    PaymentMethod(
                        paymentType = PaymentType.CreditCard,
                        creditCardIssuer = CreditCardIssuer.Visa,
                        paymentIdentifierForDisplay = "2222",
                        paymentId = "asda"
                    ),
                    PaymentMethod(
                        paymentType = PaymentType.Cash,
                        paymentIdentifierForDisplay = "cash",
                        paymentId = "cash",
                        creditCardIssuer = null,
                    ),
                ),
                tips = listOf(
                    Tip(
                        tipId = 0,
                        value = 0,
                    )
                ) + listOf(
                    Tip(
                        tipId = 1,
                        value = 10,
                    ),
                    Tip(
                        tipId = 2,
                        value = 15,
                    ),
                    Tip(
                        tipId = 3,
                        value = 25,
                    )
                )
            ),
            null,
            onPresentationEventHandled = {},
            onIntent = {},
        )
    }

    val buttonLambda: @Composable () -> Unit = {
        StarSurface {
            // Invokes the shared val, so this shows the full payments content rather than a
            // separate button.
            paymentsContentLambda()
        }
    }

    val titleLambda: @Composable () -> Unit = {
        labelLargeText(stringResource(R.string.favorite_locations_title))
    }

    /**
     * Draws nothing, for slots that need a composable but no content.
     */
    val emptyLambda: @Composable () -> Unit = {}

    /**
     * Every callback is empty, so typing, focusing, cancelling and accepting trigger nothing
     * beyond the sheet itself.
     */
    val formLambda: @Composable () -> Unit = {
        AddEmailBottomSheetContent(
            inputFieldState = InputFieldState(),
            onTextChanged = {},
            onFocused = {},
            onCancel = {},
            onAccept = {}
        )
    }
}
