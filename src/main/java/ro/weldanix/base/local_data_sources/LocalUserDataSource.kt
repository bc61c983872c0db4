/*
 * Keeps the signed-in user and the API token, which is saved separately from the user.
 */
package ro.weldanix.base.local_data_sources



import kotlinx.coroutines.flow.Flow

import ro.weldanix.base.domain.model.User

interface LocalUserDataSource {

    /**
     * Suspending lookup; the id arrives boxed through the continuation.
     */
    suspend fun getUserId(): Int?

    suspend fun getAPIToken(): String?

    suspend fun saveUser(user: User)

    suspend fun saveApiToken(apiToken: String)

    suspend fun clearUser()

    /**
     * Emits the stored user whenever it changes, for as long as it is collected.
     */
    fun observeLocalUser(): Flow<User>

    /**
     * One-shot read that may return null, while observeLocalUser's flow type is non-null.
     */
    suspend fun getLocalUser(): User?
}
