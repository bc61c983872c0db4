/*
 * Default is the one value declared, a state that carries no data.
 */
package app.splash

import app.ui.listitems.UiState

/** The splash screen's state: it shows nothing but the system splash. */
sealed interface PinState : UiState {
    data object Default : PinState
}
