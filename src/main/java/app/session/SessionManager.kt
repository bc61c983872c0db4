/*
 * Keeps the API token and language code in the injected SharedPreferences and fills them at
 * startup from two older sources. initialize must run first. It copies values from a legacy
 * preferences file and wipes that file, then asks StarDataSessionStore only for whichever value is
 * still missing. After that, the getters and setters work only on the injected preferences.
 */
package app.session

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlinx.coroutines.flow.first

class SessionManager(
    private val context: Context,
    private val sharedPreferences: SharedPreferences,
    private val starDataStore: StarDataSessionStore
) {

    companion object {
        /**
         * Key names read from the legacy file; the injected preferences use ApiTokenKey and
         * LanguageCodeKey instead.
         */
        private const val KEY_API_TOKEN = "api_token"
        private const val KEY_LANG_CODE = "lang_code"
        private const val LegacyPrefsName = "st.s.p"
        private const val ApiTokenKey = "apiToken"
        private const val LanguageCodeKey = "languageCode"
    }

    /**
     * Opens the legacy file by name on each call. It is a different store from the injected
     * sharedPreferences that holds the current values.
     */
    private fun preferences(): SharedPreferences {
        return context.getSharedPreferences(LegacyPrefsName, Context.MODE_PRIVATE)
    }

    /**
     * A missing or empty legacy token is skipped, because setApiToken(null) would remove any token
     * already stored.
     */
    private fun applyStoredToken(preferences: SharedPreferences) {
        val storedToken = preferences.getString(KEY_API_TOKEN, null)
        if (!storedToken.isNullOrEmpty()) {
            setApiToken(storedToken)
        }
    }

    private fun applyStoredLanguage(preferences: SharedPreferences) {
        val storedLanguage = preferences.getString(KEY_LANG_CODE, null)
        if (!storedLanguage.isNullOrEmpty()) {
            setLanguageCode(storedLanguage)
        }
    }

    private fun migrateLegacyPreferences() {
        val preferences = preferences()
        applyStoredToken(preferences)
        applyStoredLanguage(preferences)
        // The file is wiped after copying, so a later initialize finds nothing to migrate and
        // cannot overwrite newer values.
        preferences.edit {
            clear()
        }
    }

    private suspend fun loadApiToken() {
        // Returns early when a token is already present, for example one just migrated, so the
        // data store never replaces it.
        if (getApiToken() != null) return

        // first() takes the currently stored value and stops collecting the flow.
        val token = starDataStore.apiTokenFlow().first()
        if (!token.isNullOrEmpty()) {
            setApiToken(token)
        }
    }

    private suspend fun loadLanguageCode() {
        if (getLanguageCode() != null) return

        val languageCode = starDataStore.getLanguageCode()
        if (!languageCode.isNullOrEmpty()) {
            setLanguageCode(languageCode)
        }
    }

    fun getApiToken(): String? {
        return sharedPreferences.getString(ApiTokenKey, null)
    }

    fun getLanguageCode(): String? {
        return sharedPreferences.getString(LanguageCodeKey, null)
    }

    suspend fun initialize() {
        migrateLegacyPreferences()
        loadApiToken()
        loadLanguageCode()
    }

    fun resetLanguage() {
        val languageCode = getLanguageCode()
        // clear() removes every key, the API token included. Only the language code read just
        // before is written back.
        sharedPreferences.edit { clear() }
        setLanguageCode(languageCode)
    }

    fun setApiToken(token: String?) {
        sharedPreferences.edit { putString(ApiTokenKey, token) }
    }

    fun setLanguageCode(languageCode: String?) {
        // commit = true writes synchronously, while setApiToken uses the default asynchronous
        // apply.
        sharedPreferences.edit(commit = true) { putString(LanguageCodeKey, languageCode) }
    }
}
