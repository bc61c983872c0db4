/*
 * Supplies the API token held in StarPreferencesStore; when no token is stored, it returns an
 * empty string instead of null.
 */
package ro.weldanix.base.repository.apitoken

import T7.ApiTokenProvider
import W7.StarPreferencesStore

class BaseApiTokenProvider(
    private val starPreferencesStore: StarPreferencesStore,
) : ApiTokenProvider {
    override fun getApiToken(): String {
        return starPreferencesStore.getToken() ?: ""
    }
}
