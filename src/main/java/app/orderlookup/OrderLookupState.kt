package app.orderlookup

import androidx.compose.runtime.Stable
import app.ui.listitems.UiState
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.base.domain.model.PaymentPreference

/**
 * The ride in progress: its driver, stops, payment and ETA, the driver's unread messages, and
 * whether the user has moved the map away from the ride.
 */
@Stable
data class OrderLookupState(
    val driver: Driver? = null,
    val paymentPreference: PaymentPreference? = null,
    val isOrderInProgress: Boolean = false,
    val pickupAddress: String = "",
    val intermediaryAddress: String? = null,
    val destinationAddress: String? = null,
    val isCreditCard: Boolean = false,
    val driverEta: Int = 0,
    val hasUnreadMessages: Boolean = false,
    val unreadMessagesCount: Int = 0,
    val isCameraDetached: Boolean = false,
) : UiState
