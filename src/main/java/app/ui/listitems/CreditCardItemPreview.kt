/*
 * Renders creditCardItem in its selected state for a sample card payment method. The selection
 * callback is an empty function.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable
import ui.payment.PaymentMethod2
import ro.weldanix.base.domain.model.CreditCardIssuer
import ro.weldanix.base.domain.model.PaymentType

object CreditCardItemPreview {

    private fun noOp() {}

    @Composable
    fun render() {
        // PaymentMethod2 takes its arguments by position, so the empty string and the digit string
        // each mean whatever that constructor slot defines.
        creditCardItem(
            creditCard = PaymentMethod2(
                "",
                PaymentType.CreditCard,
                "5401",
                CreditCardIssuer.MasterCard
            ),
            selected = true,
            onCreditCardSelectedBlock = ::noOp
        )
    }
}
