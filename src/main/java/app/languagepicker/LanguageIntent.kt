/*
 * Intents travel from the language screen into LanguageViewModel.consumeIntent, and effects travel
 * back as one-off events for the screen to act on once. Only LanguageSelected and the lifecycle
 * intent carry data.
 */
package app.languagepicker

import androidx.lifecycle.Lifecycle
import ro.weldanix.base.domain.model.Language

/**
 * What the language screen asks of its view model.
 */
sealed class LanguageIntent

data class LanguageLifecycleIntent(val event: Lifecycle.Event) : LanguageIntent()

data object LanguageBackIntent : LanguageIntent()

data class LanguageSelected(val language: Language) : LanguageIntent()

/**
 * One-off navigation asked by the language view model.
 */
sealed class LanguageEffect

data object LanguageNavigateBack : LanguageEffect()

/** A new language was stored: the host restarts the app in it. */
data object LanguageChanged : LanguageEffect()
