/*
 * Declares the dialog requests of the search flow: a generic dialog described by DialogArgs, or
 * the options menu for one saved address.
 */
package app.search

import app.ui.listitems.DialogArgs
import ro.weldanix.base.domain.model.Address

/**
 * Dialogs and sheets SearchViewModel2 asks the screen to show.
 */
sealed class SearchDialogEvent

data class ShowDialog(val args: DialogArgs) : SearchDialogEvent()

data class ShowAddressMenu(val args: AddressMenuArgs) : SearchDialogEvent()

/** The options sheet of a saved address; isFavorite tells a favourite from a home or work preset. */
data class AddressMenuArgs(val isFavorite: Boolean, val address: Address)
