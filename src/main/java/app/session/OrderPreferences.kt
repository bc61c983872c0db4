/*
 * Keeps order timers, polling intervals and a driver-acceptance flag in one Preferences DataStore
 * reached through the application context. Each getter reads a single snapshot with first(), and
 * if the read throws it swaps in empty preferences, so a missing or unreadable value comes back as
 * a fixed fallback. Writers go through edit, which applies each block's changes together. All
 * methods share the keys held in PreferenceKeys.
 */
package app.session

import android.content.Context
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class OrderPreferences(private val appContext: Context) {
    companion object {
        /**
         * Declared in the companion so every OrderPreferences instance uses the same DataStore for
         * this file name, since DataStore does not allow two active instances on one file.
         */
        private val Context.dataStore
                by preferencesDataStore("order_data_store.json")
    }

    val defaultOrderRemainingTime: Int get() {
        return 60
    }

    suspend fun getOrderRemainingTime(): Int {
        return appContext.dataStore.data
            .catch {
                emit(emptyPreferences())
            }
            .map {
                // An absent key gives defaultOrderRemainingTime, so a fresh install or a cleared
                // key returns 60.
                it[PreferenceKeys.orderRemainingTime] ?: defaultOrderRemainingTime
            }
            .first()
    }

    /**
     * After removal the getter falls back to defaultOrderRemainingTime, 60.
     */
    suspend fun clearOrderRemainingTime() {
        appContext.dataStore.edit {
            it.remove(PreferenceKeys.orderRemainingTime)
        }
    }

    suspend fun getIsAcceptingDriver(): Boolean {
        return appContext.dataStore.data
            .catch {
                emit(emptyPreferences())
            }
            .map {
                // Unset or unreadable means false, so the flag counts as off until
                // setIsAcceptingDriver(true) is stored.
                it[PreferenceKeys.isAcceptingDriver] ?: false
            }
            .first()
    }

    suspend fun setIsAcceptingDriver(isAcceptingOrder: Boolean) {
        appContext.dataStore.edit {
            it[PreferenceKeys.isAcceptingDriver] = isAcceptingOrder
        }
    }

    val defaultAcceptDriverRemainingTime: Int get() {
        return 18
    }

    suspend fun getAcceptDriverRemainingTime(): Int {
        return appContext.dataStore.data
            .catch {
                emit(emptyPreferences())
            }
            .map {
                // An absent key gives defaultAcceptDriverRemainingTime, 18.
                it[PreferenceKeys.acceptDriverRemainingTime] ?: defaultAcceptDriverRemainingTime
            }
            .first()
    }

    suspend fun setAcceptDriverRemainingTime(acceptDriverRemainingTime: Int) {
        appContext.dataStore.edit {
            it[PreferenceKeys.acceptDriverRemainingTime] = acceptDriverRemainingTime
        }
    }

    /**
     * After removal the getter falls back to defaultAcceptDriverRemainingTime, 18.
     */
    suspend fun clearAcceptDriverRemainingTime() {
        appContext.dataStore.edit {
            it.remove(PreferenceKeys.acceptDriverRemainingTime)
        }
    }

    suspend fun getSyraRelPollingInterval(): Int {
        return appContext.dataStore.data
            .catch {
                emit(emptyPreferences())
            }
            .map {
                // The fallback of 1 is written inline here, not exposed like the remaining-time
                // defaults.
                it[PreferenceKeys.syraRelPollingInterval] ?: 1
            }
            .first()
    }

    suspend fun getActiveOrderPollingInterval(): Int {
        return appContext.dataStore.data
            .catch {
                emit(emptyPreferences())
            }
            .map {
                // The fallback of 5 is likewise inline.
                it[PreferenceKeys.activeOrderPollingInterval] ?: 5
            }
            .first()
    }

    /**
     * Both remaining times are always overwritten, but a null interval leaves any stored value
     * untouched. For example, (30, 10, null, 3) stores 30, 10 and 3, while syraRelPollingInterval
     * keeps its old value or still reads as 1.
     */
    suspend fun saveOrderSettings(
        orderRemainingTime: Int,
        acceptDriverRemainingTime: Int,
        syraRelPollingInterval: Int?,
        activeOrderPollingInterval: Int?
    ) {
        appContext.dataStore.edit { preferences ->
            preferences[PreferenceKeys.orderRemainingTime] = orderRemainingTime
            preferences[PreferenceKeys.acceptDriverRemainingTime] = acceptDriverRemainingTime
            syraRelPollingInterval?.let { preferences[PreferenceKeys.syraRelPollingInterval] = it }
            activeOrderPollingInterval?.let { preferences[PreferenceKeys.activeOrderPollingInterval] = it }
        }
    }

    suspend fun setOrderRemainingTime(orderRemainingTime: Int) {
        appContext.dataStore.edit {
            it[PreferenceKeys.orderRemainingTime] = orderRemainingTime
        }
    }


    /**
     * The string names are the stored identifiers, so renaming one makes previously saved values
     * read as their defaults.
     */
    private object PreferenceKeys {
        val orderRemainingTime = intPreferencesKey("orderRemainingTime")
        val acceptDriverRemainingTime = intPreferencesKey("acceptDriverRemainingTime")
        val syraRelPollingInterval = intPreferencesKey("syraRelPollingInterval")
        val activeOrderPollingInterval = intPreferencesKey("activeOrderPollingInterval")
        val isAcceptingDriver = booleanPreferencesKey("isAcceptingDriver")
    }
}
