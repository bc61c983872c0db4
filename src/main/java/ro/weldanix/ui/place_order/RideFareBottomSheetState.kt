/*
 * Pairs a required RideFare with an optional PaymentType. The fare has no default, so one must be
 * supplied.
 */
package ro.weldanix.ui.place_order

import androidx.compose.runtime.Stable

import ro.weldanix.base.domain.model.PaymentType
import ro.weldanix.base.domain.model.RideFare

@Stable
data class RideFareBottomSheetState(
    val rideFare: RideFare,
    val paymentType: PaymentType? = null
)
