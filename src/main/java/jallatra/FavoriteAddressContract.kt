/*
 * Actions the favourite-address map screen sends and events it emits back: go up, confirm the
 * pinned address, open the label screen with it, or return once saved.
 */
package jallatra

import ro.weldanix.base.domain.model.Address

/** Leaves the map without choosing. */
data object NavigateUpIntent : JallaTraAction()

/** Confirms the address under the pin. */
data object ConfirmClickEvent : JallaTraAction()

/** The camera started moving: the pin waits for the new address. */
data object BackClickEvent : JallaTraAction()

/** Moves the pin to the device's current location. */
data object LocateMeEvent : JallaTraAction()

/** The address needs a label: the label screen opens with it. */
data class AddFavoriteLabelEvent(val label: Address) : JallaTraEvent()

/** The favourite is saved: back to the start of the favourites graph. */
data object ReturnEvent : JallaTraEvent()

/**
 * Leaves the map screen with nothing saved.
 */
data object NavigateUpEvent : JallaTraEvent()
