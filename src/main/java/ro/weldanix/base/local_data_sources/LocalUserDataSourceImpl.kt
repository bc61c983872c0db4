/*
 * Keeps the user in two stores: the user record in the database through UserDao and UserMapper,
 * and the API token in the SessionManager. Each method touches only one of the two stores.
 */
package ro.weldanix.base.local_data_sources

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import app.session.SessionManager
import ro.weldanix.base.domain.mapper.UserMapper
import ro.weldanix.base.domain.model.User
import ro.weldanix.persistance.db.dao.UserDao

class LocalUserDataSourceImpl(
    private val userMapper: UserMapper,
    private val userDao: UserDao,
    private val starPreferencesStore: SessionManager,
) : LocalUserDataSource {

    /**
     * Only the database row is deleted, so a token stored through saveApiToken is still there
     * afterwards.
     */
    override suspend fun clearUser() {
        userDao.delete()
    }

    override suspend fun getAPIToken(): String? {
        return starPreferencesStore.getApiToken()
    }

    override suspend fun getLocalUser(): User? {
        return userDao.getUser()?.let { userMapper.mapToDomain(it) }
    }

    override suspend fun getUserId(): Int? {
        // Reads the id from the raw entity, so no mapping to the domain model is needed.
        return userDao.getUser()?.userId
    }

    override fun observeLocalUser(): Flow<User> {
        return userDao
            .observeUser()
            .filterNotNull()
            .map { user -> userMapper.mapToDomain(user) }
    }

    override suspend fun saveApiToken(token: String) {
        starPreferencesStore.setApiToken(token)
    }

    override suspend fun saveUser(user: User) {
        userDao.insert(userMapper.mapToEntity(user))
    }
}
