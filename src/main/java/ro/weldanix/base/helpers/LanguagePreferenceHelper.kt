/*
 * Resolves the user's chosen language by matching the session's stored code against the supported
 * languages, falling back to a default Language() when the code is null, empty or unmatched.
 */
package ro.weldanix.base.helpers

import app.session.SessionManager

import ro.weldanix.base.domain.model.Language
import ro.weldanix.base.domain.model.Languages

class LanguagePreferenceHelper(private val starPreferencesStore: SessionManager) {

    operator fun invoke(): Language {
        val preferenceLanguageCode = starPreferencesStore.getLanguageCode()

        if (preferenceLanguageCode.isNullOrEmpty()) {
            return Language()
        } else {
            return Languages.INSTANCE.supported.firstOrNull { it.languageCode == preferenceLanguageCode } ?: Language()
        }
    }
}
