/*
 * Intents the pickup details screen sends to PelbeVioViewModel.consumeIntent, and the one effect
 * it gets back. OrderSelectedAction carries every editable field plus an optional label, but never
 * the street name.
 */
package pelbevio

import androidx.lifecycle.Lifecycle
import ro.weldanix.base.domain.model.OrderOption

/** The user's actions on the pickup details screen. */
sealed class PelbeVioIntent

/**
 * Lifecycle changes passed on to the view model's lifecycle handling.
 */
data class LifecycleEventIntent(val event: Lifecycle.Event) : PelbeVioIntent()

/** Closes the screen without changing the details. */
data object CampaignIntent : PelbeVioIntent()

/** Continues the order with these details; a non-empty label also saves the pickup as a favourite. */
data class OrderSelectedAction(
    val favoriteLabel: String?,
    val streetNumber: String,
    val blockNumber: String,
    val entranceNumber: String,
    val notesForDriver: String,
    val orderOptions: List<OrderOption>,
) : PelbeVioIntent()

/** One-off outputs of the pickup details screen. */
sealed class PelbeVioEffect

/** The screen closes. */
data object BalanceTransformer : PelbeVioEffect()
