/*
 * Holds street, number, block and entrance text, favorite state with an optional label and preset
 * type, driver notes and chosen order options.
 */
package ro.weldanix.base.domain.model

data class PelbeVio(
    val streetName: String,
    val streetNumber: String,
    val blockNumber: String,
    val entranceNumber: String,
    val favoriteLabel: String?,
    val isFavorite: Boolean,
    val preSetFavoriteAddressType: PreSetFavoriteAddressType?,
    val notesForDriver: String,
    val orderOptions: List<OrderOption>,
)
