package app.core

import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import app.session.SessionManager
import java.util.Locale

class LocaleManager(
    private val preferences: SessionManager,
) {

    private fun createLocaleConfiguration(context: Context): Configuration = context
        // Use the user's chosen language, falling back to Romanian
        .let {
            val languageCode = preferences.getLanguageCode() ?: "ro"
            val newLocale = Locale(languageCode)
            // Also changes the process-wide default locale, which affects later formatting of
            // dates and numbers.
            Locale.setDefault(newLocale)
            it
                .resources
                .configuration
                .apply {
                    // Mutates the context's existing Configuration object in place before it is
                    // used.
                    setLocale(newLocale)
                }
        }

    // Creates a context for the chosen locale; the created context is not kept
    fun applyLocale(context: Context) {
        context.createConfigurationContext(
            createLocaleConfiguration(context)
        )
    }

    // Wraps a context configured with the chosen locale
    fun wrapWithLocale(context: Context): ContextWrapper = context.createConfigurationContext(
        createLocaleConfiguration(context)
    ).let {
        // Wrapping lets callers hand the localized context on, for example from attachBaseContext.
        ContextWrapper(it)
    }
}
