/*
 * Immutable sheet state that holds the pickup, intermediary and destination street labels and the
 * payment preference; only the pickup label defaults to empty text, and the rest default to null.
 */
package ro.weldanix.ui.where_to

import androidx.compose.runtime.Stable
import ro.weldanix.base.domain.model.PaymentPreference

@Stable
data class ResendOrderBottomSheetState(
	val pickupStreetNameAndNumber: String = "",
	val intermediaryDestinationStreetNameAndNumber: String? = null,
	val destinationStreetNameAndNumber: String? = null,
	val paymentPreference: PaymentPreference? = null,
)
