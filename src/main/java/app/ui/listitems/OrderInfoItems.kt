/*
 * Builds the read-only rows of an order's details: stops, note, details line and payment method.
 * Stops, note and details all go through the private InfoRow, which fixes the shared layout: a 24
 * dp primary-tinted icon, a 16 dp gap and the text, inside 16 by 12 dp padding. The payment row
 * repeats that layout itself because it picks its own icon and text colour. None of these rows
 * takes clicks.
 */
package app.ui.listitems

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CreditCard
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material.icons.outlined.Notes
import androidx.compose.material.icons.outlined.Payments
import androidx.compose.material.icons.outlined.Place
import androidx.compose.material.icons.outlined.TripOrigin
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ro.weldanix.R
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.PaymentType
import ui.theme.AppColors
import ui.theme.labelMediumText
import ui.theme.paragraphMediumText

// Rows of the order details: the stops, the note, the details and the payment preference.

/** One stop of the order: the pickup or a destination, with its address. */
@Composable
fun StopInfoRow(
    modifier: Modifier = Modifier,
    stopType: StopType,
    isLastStop: Boolean = false,
    isList: Boolean = false,
    address: String,
) {
    Column(modifier = modifier.fillMaxWidth()) {
        // Only Pickup gets the TripOrigin marker; any other stop type shows Place.
        InfoRow(
            icon = if (stopType == StopType.Pickup) Icons.Outlined.TripOrigin else Icons.Outlined.Place,
            text = address,
        )
        // In a list of stops every stop but the last is followed by a divider.
        if (isList && !isLastStop) {
            // The divider is inset 16 dp on both sides to match the row padding. With isList
            // false, no divider is drawn whatever isLastStop says.
            Divider(modifier = Modifier.padding(horizontal = 16.dp))
        }
    }
}

/** The note the passenger left for the driver. */
@Composable
fun NoteItem(note: String, modifier: Modifier = Modifier) {
    // Same layout as a stop row, with the note text in place of an address.
    InfoRow(icon = Icons.Outlined.Notes, text = note, modifier = modifier)
}

/** The order's details line. */
@Composable
fun DetailsItem(details: String, modifier: Modifier = Modifier) {
    InfoRow(icon = Icons.Outlined.Info, text = details, modifier = modifier)
}

/** The payment method of the order. */
@Composable
fun PaymentPreferenceItem(
    paymentPreference: PaymentPreference,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
) {
    val method = paymentPreference.paymentMethod
    // enabled only changes the text colour, since the row has no click handler to disable.
    val color = if (enabled) AppColors.textColor() else AppColors.placeholderTextColor()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only CreditCard gets the card icon; cash and every other payment type show Payments.
        Icon(
            imageVector = if (method.paymentType == PaymentType.CreditCard) Icons.Outlined.CreditCard else Icons.Outlined.Payments,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // Cash shows the localized cash label. Any other type shows the method's
        // paymentIdentifierForDisplay exactly as given, so a card row shows whatever identifier
        // the model formats.
        val methodText = if (method.paymentType == PaymentType.Cash) stringResource(R.string.place_order_cash) else method.paymentIdentifierForDisplay
        methodText.labelMediumText(color = color)
    }
}

/**
 * Shared layout of the informational rows. No line limit or overflow is passed to the text here,
 * unlike the list rows that cut to one ellipsized line.
 */
@Composable
private fun InfoRow(icon: ImageVector, text: String, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary,
        )
        Spacer(modifier = Modifier.width(16.dp))
        text.paragraphMediumText()
    }
}
