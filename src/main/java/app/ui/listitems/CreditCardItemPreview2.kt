/*
 * Previews a credit card list item for a MasterCard ending in 5401, with system UI and a
 * background shown.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import ro.weldanix.base.domain.model.CreditCardIssuer
import ro.weldanix.base.domain.model.PaymentType
import payment.PaymentMethod

@Composable
@ShowSystemUi
@ShowBackground
internal fun CreditCardItemPreview2() {
	val paymentMethod = PaymentMethod(
		label = "",
		paymentType = PaymentType.CreditCard,
		cardNumberLast4 = "5401",
		cardIssuer = CreditCardIssuer.MasterCard
	)
	BaseTheme {
		Column {
			// The item receives a payment method with an empty label, and a click handler that
			// does nothing.
			CreditCardItem(
				paymentMethod = paymentMethod,
				onClick = {},
			)
		}
	}
}
