/*
 * Actions for the legal screen's page rows and back button, plus its single navigation effect.
 */
package app.legal

import app.ui.listitems.UiState

/** The legal screen has no state of its own: it lists three fixed pages. */
data object LegalState : UiState

data object FaqAction : LegalScreenSupport()

data object PrivacyPolicyAction : LegalScreenSupport()

data object TermsAction : LegalScreenSupport()

data object BackAction : LegalScreenSupport()

data object NavigateBackEffect : LegalStateSupport()
