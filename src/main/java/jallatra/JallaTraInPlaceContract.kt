/*
 * Intents the in-place map adjustment screen sends to its view model, and its one-off effects.
 * NavigateBack is the only effect declared here.
 */
package jallatra

import androidx.lifecycle.Lifecycle

/** The user's actions on the screen that adjusts a pickup or destination on the map. */
sealed class JallaTraInPlaceIntent {
    /**
     * Passes the screen's lifecycle changes on to the view model.
     */
    data class LifecycleEvent(val event: Lifecycle.Event) : JallaTraInPlaceIntent()

    data object Back : JallaTraInPlaceIntent()

    data object Confirm : JallaTraInPlaceIntent()

    /** The address card's height, in pixels: the map's bottom padding. */
    data class ZoomChanged(val zoom: Int) : JallaTraInPlaceIntent()

    data object RequestLocationPermission : JallaTraInPlaceIntent()

    data object ShowLoading : JallaTraInPlaceIntent()
}

/** One-off outputs of the in-place map screen. */
sealed class JallaTraInPlaceEffect

/** The screen closes. */
data object NavigateBack : JallaTraInPlaceEffect()
