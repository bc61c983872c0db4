/*
 * Gathers the pickup address form's street, number, block, entrance, favorite settings, driver
 * notes and order options into one UiState value. Every property has a default, so PelbeVioState()
 * builds an empty form.
 */
package ro.weldanix.ui.pickup_address_details

import app.ui.listitems.UiState

import androidx.compose.runtime.Stable

import ro.weldanix.base.domain.model.OrderOption
import ro.weldanix.base.domain.model.PreSetFavoriteAddressType

/**
 * favoriteLabel is nullable but defaults to an empty string, so null and blank are separate cases.
 */
@Stable
data class PelbeVioState(
    val streetName: String = "",
    val streetNumber: String = "",
    val blockNumber: String = "",
    val entranceNumber: String = "",
    val isFavorite: Boolean = false,
    val favoriteLabel: String? = "",
    val preSetFavoriteAddressType: PreSetFavoriteAddressType? = null,
    val notesForDriver: String = "",
    val orderOptions: List<OrderOption> = listOf()
) : UiState
