/*
 * Holds the order screen's pickup, optional intermediary stop and destination texts, ride info,
 * payment choice and two flags as one UiState value.
 */
package ro.weldanix.ui.place_order

import app.ui.listitems.UiState

import androidx.compose.runtime.Stable

import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.RideInfo

/**
 * With the defaults, the order button starts disabled.
 */
@Stable
data class PlaceOrderState(
    val pickupStreetNameAndNumber: String = "",
    val intermediaryDestinationStreetNameAndNumber: String? = null,
    val destinationStreetNameAndNumber: String? = null,
    val rideInfo: RideInfo? = null,
    val paymentPreference: PaymentPreference? = null,
    val isPlaceOrderCTAEnabled: Boolean = false,
    val isCenterMapButtonVisible: Boolean = false
) : UiState
