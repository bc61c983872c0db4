/*
 * Home and work each have an edit action with no address and a click that carries the saved
 * address; other saved addresses have only a click. Every address action carries the whole
 * Address, not a key.
 */
package app.favoritelocations

import ro.weldanix.base.domain.model.Address

/**
 * The user's actions on the favourite locations screen and its address sheet, handled by
 * FavoriteLocationsViewModel.dispatchIntent.
 */
sealed class FavoriteLocationsIntent {
    data object Back : FavoriteLocationsIntent()

    /**
     * Takes no address, since nothing is selected yet.
     */
    data object AddClicked : FavoriteLocationsIntent()

    data object EditHomeClicked : FavoriteLocationsIntent()

    data class HomeAddressClicked(val address: Address) : FavoriteLocationsIntent()

    data object EditWorkClicked : FavoriteLocationsIntent()

    /** The work address was clicked. */
    data class SearchMessage(val address: Address) : FavoriteLocationsIntent()

    data class OtherAddressClicked(val address: Address) : FavoriteLocationsIntent()

    /** Edit the label of the address from its sheet. */
    data class AddressEdited(val address: Address) : FavoriteLocationsIntent()

    /** Choose the address's location again from its sheet. */
    data class AddressPicked(val address: Address) : FavoriteLocationsIntent()

    data class AddressDeleted(val address: Address) : FavoriteLocationsIntent()
}
