/*
 * Draws the pending order as a column of read-only stop rows, a payment line and, only when
 * showCTAs is true, a row of two equal-width buttons. A null intermediary, destination or payment
 * drops its row instead of showing a blank, so a pickup-only order shows a single stop. The
 * composable holds no state of its own; every change comes in through its parameters.
 */
package app.syrarel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Place
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.buttons.ButtonDefaults
import app.ui.buttons.MainButton
import app.ui.listitems.StopType
import app.ui.listitems.locationListItem
import ro.weldanix.R
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.PaymentType
import ui.theme.paragraphMediumText

/**
 * The order's card while no driver has answered: its stops and payment and, once the lookup has
 * expired ([showCTAs]), resend ([onFirstAction]) and cancel ([onSecondAction]).
 */
@Composable
internal fun orderInfoContent(
    pickupStreetNameAndNumber: String,
    intermediaryDestinationStreetNameAndNumber: String?,
    destinationStreetNameAndNumber: String?,
    paymentPreference: PaymentPreference?,
    showCTAs: Boolean,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
) {
    Column {
        // Stop rows are disabled and have an empty click handler: the card shows the route but
        // offers no way to edit it.
        locationListItem(
            stopType = StopType.Pickup,
            title = pickupStreetNameAndNumber,
            pin = Icons.Default.Place,
            onClick = { },
            enabled = false,
        )
        // The intermediary stop reuses StopType.Destination, so it looks the same as the final
        // stop; only its place in the column tells them apart.
        intermediaryDestinationStreetNameAndNumber?.let {
            locationListItem(stopType = StopType.Destination, title = it, pin = Icons.Default.Place, onClick = { }, enabled = false)
        }
        destinationStreetNameAndNumber?.let {
            locationListItem(stopType = StopType.Destination, title = it, pin = Icons.Default.Place, onClick = { }, enabled = false)
        }
        paymentPreference?.let {
            paragraphMediumText(
                if (it.paymentMethod.paymentType == PaymentType.Cash) {
                    stringResource(R.string.place_order_cash)
                } else {
                    it.paymentMethod.paymentIdentifierForDisplay
                },
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            )
        }
        // Cancel comes first, in the tertiary appearance, and resend second. Each has weight 1f,
        // so they split the row's width evenly. The test tags let UI tests find them.
        if (showCTAs) {
            Row(modifier = Modifier.padding(16.dp)) {
                MainButton(
                    text = stringResource(R.string.driver_lookup_cancel),
                    onClick = onSecondAction,
                    appearance = ButtonDefaults.tertiaryAppearance(),
                    modifier = Modifier
                        .weight(1f)
                        .testTag("SyraRel.CancelOrder"),
                )
                MainButton(
                    text = stringResource(R.string.driver_lookup_resend_order),
                    onClick = onFirstAction,
                    modifier = Modifier
                        .weight(1f)
                        .testTag("SyraRel.ResendOrder"),
                )
            }
        }
    }
}
