/*
 * Reads the API token from the session manager; a missing token becomes an empty string.
 */
package ro.weldanix.base.repository.providers

import app.provider.ApiTokenProvider
import app.session.SessionManager

class BaseApiTokenProvider(
    private val starPreferencesStore: SessionManager
) : ApiTokenProvider {
    override fun getApiToken(): String {
        return starPreferencesStore.getApiToken() ?: ""
    }
}
