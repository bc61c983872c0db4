/*
 * Renders the payments section from one PaymentsState snapshot, switching on isTipEditingMode
 * between an active-order list and the editable payment-methods list. Both branches pass the
 * selected payment's id as the active id, or an empty string when nothing is selected, together
 * with the same payments list. The class only reads state and sends PaymentsIntent values to
 * onAction.
 */
package app.payments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import ro.weldanix.ui.payments.PaymentsState

internal class PaymentsSectionContent(
    private val state: PaymentsState,
    private val onAction: (PaymentsIntent) -> Unit
) {
    @Composable
    fun Content() {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // In tip editing mode ActiveOrderPaymentSection receives no callbacks, so this branch
            // sends no intents.
            if (state.isTipEditingMode) {
                ActiveOrderPaymentSection(
                    activePaymentId = state.selectedPayment?.paymentId.orEmpty(),
                    paymentMethods = state.payments
                )
            } else {
                // Every user choice here is forwarded as a PaymentsIntent; this class holds no
                // state of its own.
                PaymentMethodsSection(
                    activePaymentId = state.selectedPayment?.paymentId.orEmpty(),
                    paymentMethods = state.payments,
                    editablePaymentMethods = state.editablePayments,
                    paymentMethodsViewState = state.paymentMethodsSectionState,
                    onManagePaymentMethods = { onAction(PaymentsIntent.TogglePaymentMethodsIntent) },
                    onPaymentMethodSelected = { onAction(PaymentsIntent.SetDefaultPaymentIntent(it)) },
                    onAddNewPaymentMethod = { onAction(PaymentsIntent.AddCreditCardIntent) },
                    onEditPaymentMethod = { onAction(PaymentsIntent.PaymentSelectedIntent(it)) }
                )
            }
            // weight(1f) lets the spacer take whatever height is left inside the Column.
            Spacer(Modifier.weight(1f))
        }
    }
}
