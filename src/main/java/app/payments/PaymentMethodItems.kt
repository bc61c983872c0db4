/*
 * Renders payment methods as rows: an icon chosen by payment type (and, for cards, by issuer),
 * then the method's text, then an optional trailing slot. All three public composables go through
 * PaymentMethodRow. They differ only in the trailing slot and in how they react to taps: a
 * clickable row with a check mark when selected, a red delete icon button, or a read-only row with
 * nothing trailing.
 */
package app.payments

// Stand-ins for the kit's payment-method rows (not in the tree), with the parameters the payments
// screen passes: an issuer icon and the method's display text; a selected mark, a delete icon.

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.model.PaymentMethod2 as PaymentMethod
import ro.weldanix.R
import ro.weldanix.base.domain.model.CreditCardIssuer
import ro.weldanix.base.domain.model.PaymentType
import ui.theme.labelLargeText

/**
 * Returns a drawable resource id. The when has no else branch, so a new PaymentType or
 * CreditCardIssuer value stops this from compiling until it is given an icon.
 */
private fun paymentMethodIcon(paymentMethod: PaymentMethod): Int = when (paymentMethod.paymentType) {
    PaymentType.Cash -> R.drawable.ic_payment_cash
    PaymentType.Corporate -> R.drawable.ic_corporate_payment
    PaymentType.CreditCard -> when (paymentMethod.creditCardIssuer) {
        CreditCardIssuer.Visa -> R.drawable.ic_payment_card_visa
        CreditCardIssuer.MasterCard -> R.drawable.ic_payment_card_mastercard
        // A card with no issuer set falls back to the generic card icon instead of failing.
        null -> R.drawable.ic_payment_card_default
    }
}

/**
 * Shared row layout; callers change behaviour only through modifier and trailing.
 */
@Composable
private fun PaymentMethodRow(
    paymentMethod: PaymentMethod,
    modifier: Modifier = Modifier,
    trailing: @Composable () -> Unit = {},
) {
    // The caller's modifier comes first, so a clickable from paymentMethodListItem wraps the
    // padding and the whole padded row reacts to taps.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(paymentMethodIcon(paymentMethod)),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Weight 1f gives the text all the width left after the icon and spacer, which pushes the
        // trailing content to the end edge.
        labelLargeText(
            // Cash has no identifier of its own; a card's is the digits of its masked number.
            text = when (paymentMethod.paymentType) {
                PaymentType.Cash -> stringResource(R.string.payments_cash)
                PaymentType.CreditCard -> stringResource(R.string.payments_card_number, paymentMethod.paymentIdentifierForDisplay)
                // Corporate methods show the identifier as is, without the formatted string used
                // for cards.
                PaymentType.Corporate -> paymentMethod.paymentIdentifierForDisplay
            },
            modifier = Modifier.weight(1f),
        )
        // Drawn last so it sits at the end edge; with the default empty lambda the row ends with
        // the text.
        trailing()
    }
}

@Composable
fun paymentMethodListItem(
    paymentMethod: PaymentMethod,
    isSelected: Boolean,
    onSelected: () -> Unit,
) {
    PaymentMethodRow(
        paymentMethod = paymentMethod,
        modifier = Modifier.clickable(onClick = onSelected),
    ) {
        // Unselected rows draw nothing trailing; only the selected one shows the primary-tinted
        // check.
        if (isSelected) {
            Icon(
                imageVector = Icons.Default.Check,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
            )
        }
    }
}

@Composable
fun paymentMethodListItemE(
    paymentMethod: PaymentMethod,
    onEditPaymentMethod: () -> Unit,
) {
    // The row itself is not clickable: only the icon button reacts, by calling
    // onEditPaymentMethod.
    PaymentMethodRow(paymentMethod = paymentMethod) {
        IconButton(onClick = onEditPaymentMethod) {
            Icon(
                imageVector = Icons.Outlined.Delete,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.error,
            )
        }
    }
}

@Composable
fun activePaymentMethodItem(paymentMethod: PaymentMethod) {
    // No click handler and no trailing content: a display-only row.
    PaymentMethodRow(paymentMethod = paymentMethod)
}
