package app.payments

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.payments.model.BalanceState
import app.payments.model.PaymentMethod
import app.payments.model.Tip
import app.ui.addresssearch.InputFieldState
import app.ui.listitems.StarSurface
import ro.weldanix.base.domain.model.CreditCardIssuer
import ro.weldanix.base.domain.model.PaymentType
import ro.weldanix.ui.payments.PaymentsState
import ro.weldanix.ui.payments.UserBalanceState
import ui.theme.labelLargeText

/**
 * Holds composable lambdas as vals so each one is built once and the same instance is reused.
 */
object PaymentsScreenSingletons {
    /**
     * Renders the payments content with fixed sample data and no-op callbacks, so nothing it emits
     * or navigates to is handled.
     */
    val paymentsContentLambda: @Composable () -> Unit = {
        paymentsContent(
            state = PaymentsState(
                showBalance = true,
                balanceState = UserBalanceState(
                    balanceState = BalanceState.Negative,
                    currentBalance = "-40"
                ),
                selectedPaymentMethod = PaymentMethod(
                    type = PaymentType.CreditCard,
                    paymentMethodIssuer = CreditCardIssuer.Visa,
                    cardNumberSuffix = "2222",
                    key = "asda"
                ),
                userPaymentMethods = listOf(
                    PaymentMethod(
                        type = PaymentType.CreditCard,
                        cardNumberSuffix = "5401",
                        key = "",
                        paymentMethodIssuer = CreditCardIssuer.MasterCard
                    ),
                    PaymentMethod(
                        type = PaymentType.CreditCard,
                        paymentMethodIssuer = CreditCardIssuer.Visa,
                        cardNumberSuffix = "2222",
                        key = "asda"
                    ),
                    PaymentMethod(
                        type = PaymentType.Cash,
                        cardNumberSuffix = "cash",
                        key = "cash",
                        paymentMethodIssuer = null,
                    ),
                ),
                tips = listOf(
                    Tip(
                        id = 0,
                        percentage = 0,
                    )
                ) + listOf(
                    Tip(
                        id = 1,
                        percentage = 10,
                    ),
                    Tip(
                        id = 2,
                        percentage = 15,
                    ),
                    Tip(
                        id = 3,
                        percentage = 25,
                    )
                )
            ),
            null,
            emit = {},
            navigateBack = {},
        )
    }

    /**
     * Wraps the same sample payments content in a star surface instead of repeating the state
     * setup.
     */
    val buttonLambda: @Composable () -> Unit = {
        StarSurface {
            paymentsContentLambda()
        }
    }

    /**
     * Shows the favorite locations title string, not a payments title.
     */
    val titleLambda: @Composable () -> Unit = {
        labelLargeText(stringResource(R.string.favorite_locations_title))
    }

    /**
     * Draws nothing, for slots that take a composable but should stay blank.
     */
    val emptyLambda: @Composable () -> Unit = {}

    /**
     * Every callback is a no-op, so typing or submitting in this form changes no state.
     */
    val formLambda: @Composable () -> Unit = {
        addEmailBottomSheetContentEntry(
            inputFieldState = InputFieldState(),
            onAddressTextChanged = {},
            toggleEmailSheet = {},
            onAddressFieldClicked = {},
            onSubmit = {}
        )
    }
}
