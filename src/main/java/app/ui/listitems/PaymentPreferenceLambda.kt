/*
 * Renders one PaymentPreferenceItem from a fixed PaymentPreference. It pairs a CreditCard
 * PaymentMethod, with issuer MasterCard and the string "5401", with a Tip of 15 percent.
 */
package app.ui.listitems

import androidx.compose.runtime.Composable
import ro.weldanix.base.domain.model.CreditCardIssuer
import ro.weldanix.base.domain.model.PaymentMethod
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.PaymentType
import ro.weldanix.base.domain.model.Tip

internal object PaymentPreferenceLambda {
    @Composable
    fun render() {
        PaymentPreferenceItem(
            paymentPreference = PaymentPreference(
                PaymentMethod("", PaymentType.CreditCard, "5401", CreditCardIssuer.MasterCard, null),
                Tip(percentage = 15),
            ),
        )
    }
}
