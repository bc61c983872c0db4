/*
 * Reads the stored language code from the session manager, falling back to "ro" when none is
 * stored.
 */
package ro.weldanix.base.repository.providers

import app.provider.LanguagePreferenceProvider
import app.session.SessionManager

class BaseLanguagePreferenceProvider(
    private val starPreferencesStore: SessionManager
) : LanguagePreferenceProvider {

    override fun getLanguageCode(): String {
        return starPreferencesStore.getLanguageCode() ?: "ro"
    }
}
