/*
 * Immutable Compose state for an order info card, holding street texts, an optional payment
 * preference and a flag for showing its CTA section.
 */
package ro.weldanix.ui.driver_lookup

import androidx.compose.runtime.Stable
import ro.weldanix.base.domain.model.PaymentPreference

/**
 * Only the pickup street is non-null, defaulting to empty; the CTA section starts hidden.
 */
@Stable
data class OrderInfoCardContentState(
    val pickupStreetNameAndNumber: String = "",
    val intermediaryDestinationStreetNameAndNumber: String? = null,
    val destinationStreetNameAndNumber: String? = null,
    val paymentPreference: PaymentPreference? = null,
    val showCTAsSection: Boolean = false,
)
