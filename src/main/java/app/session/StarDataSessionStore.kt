/*
 * Persists session settings in one Preferences DataStore shared by every instance through a
 * Context extension. Each read starts from the store's data flow, where catch replaces a failed
 * read with empty preferences, so an unreadable or absent value comes back as null, false or 0
 * instead of throwing. Most getters take a single snapshot with first or firstOrNull. The
 * flow-returning methods keep emitting on every change. Each setter or clear runs as its own edit
 * transaction, and clearSessionSettings runs several of them in sequence.
 */
package app.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import app.location.LocationPreferenceData
import facebook.FacebookUserData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

class StarDataSessionStore(
    private val context: Context
) {
    companion object {
        /**
         * Declared once in the companion so every instance and call uses the same DataStore for
         * this name. The library derives the file name from this name, and the content uses its
         * Preferences format whatever the suffix.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore( "star_data_store.json" )
    }

    // Preference keys stored in the session data store
    private object SettingsKeys
    {
        val locationPermissionKey = stringPreferencesKey( "locationPermissionState" )

        val orderInForegroundKey = booleanPreferencesKey( "isOrderInForeground" )

        val remoteAppStateDeterminedKey = booleanPreferencesKey( "isRemoteAppStateDetermined" )

        val facebookUserIdKey = stringPreferencesKey( "facebookUserId" )

        val facebookUserTokenKey = stringPreferencesKey( "facebookUserToken" )

        val languageCodeKey = stringPreferencesKey( "languageCode" )

        val fcmTokenKey = stringPreferencesKey( "fcmToken" )

        val apiTokenKey = stringPreferencesKey( "apiToken" )

        // Holds a millisecond value and is read as 0L when it has never been written.
        val promptToUpdateDismissMillisKey = longPreferencesKey( "promptToUpdateDismissMillis" )

        // Counter raised by one on each incrementMoveMapRecommendationShowCount call and read as 0
        // when absent.
        val moveMapRecommendationShowCountKey = intPreferencesKey( "moveMapRecommendationShowCount" )

        val smsAuthUuidKey = stringPreferencesKey( "smsAuthUuid" )
        // Read as 0L when absent, like the other millisecond key.
        val smsResendTimestampMillisKey = longPreferencesKey("smsResendTimestampMillis")
    }

    /**
     * A hand-written map. Each Preferences snapshot from the source becomes a
     * LocationPreferenceData built from the stored permission string, which is null when the key
     * is absent.
     */
    class LocationPermissionFlow( private val flow: Flow<Preferences> ) : Flow<LocationPreferenceData> {

        class LocationPermissionCollector( private val collector: FlowCollector<LocationPreferenceData> ) : FlowCollector<Preferences> {
            override suspend fun emit( value: Preferences ) {
                collector.emit(

                    LocationPreferenceData(
                        value[ SettingsKeys.locationPermissionKey ]

                    )

                )
            }
        }

        /**
         * Cold flow: each collect subscribes to the source again and wraps the downstream
         * collector.
         */
        override suspend fun collect( collector: FlowCollector<LocationPreferenceData> ) {
            flow.collect( LocationPermissionCollector( collector ) )
        }
    }

    /**
     * Emits the stored foreground-order flag for every snapshot and uses false when the key is
     * absent.
     */
    class OrderInForegroundFlow( private val flow: Flow<Preferences> ) : Flow<Boolean> {

        class OrderInForegroundCollector( private val collector: FlowCollector<Boolean> ) : FlowCollector<Preferences> {
            override suspend fun emit( value: Preferences ) {
                collector.emit(
                    value[ SettingsKeys.orderInForegroundKey ] ?: false
                )
            }
        }

        override suspend fun collect( collector: FlowCollector<Boolean> ) {
            flow.collect( OrderInForegroundCollector( collector ) )
        }
    }

    /**
     * Emits the remote-app-state flag for every snapshot and uses false when the key is absent.
     */
    class RemoteAppStateFlow( private val flow: Flow<Preferences> ) : Flow<Boolean> {

        class RemoteAppStateCollector( private val collector: FlowCollector<Boolean> ) : FlowCollector<Preferences> {
            override suspend fun emit( value: Preferences ) {
                collector.emit(
                    value[ SettingsKeys.remoteAppStateDeterminedKey ] ?: false
                )
            }
        }

        override suspend fun collect( collector: FlowCollector<Boolean> ) {
            flow.collect( RemoteAppStateCollector( collector ) )
        }
    }

    /**
     * Live flow that emits again whenever the store changes, unlike the one-shot getters.
     */
    fun locationPermissionFlow(): Flow<LocationPreferenceData> =
        LocationPermissionFlow( context.dataStore.data.catch{ emit( emptyPreferences() ) } )

    /**
     * Returns after the first snapshot. Because catch substitutes empty preferences, a failed read
     * yields null instead of an exception.
     */
    suspend fun getLanguageCode(): String? = context.dataStore.data
        .catch { emit( emptyPreferences() ) }
        .map { it[ SettingsKeys.languageCodeKey ] }
        .firstOrNull()

    suspend fun setLanguageCode( languageCode: String? ) {
        context.dataStore.edit {
            // A null code removes the key, so a later read returns null instead of a stored value.
            if ( languageCode == null ) it.remove( SettingsKeys.languageCodeKey ) else it[ SettingsKeys.languageCodeKey ] = languageCode
        }
    }

    suspend fun getFacebookUserId(): String? = context.dataStore.data
        .catch { emit( emptyPreferences() ) }
        .map { it[ SettingsKeys.facebookUserIdKey ] }
        .firstOrNull()

    /**
     * Called only from clearSessionSettings.
     */
    private suspend fun clearFacebookUserId() {
        context.dataStore.edit{ it.remove( SettingsKeys.facebookUserIdKey ) }
    }

    suspend fun getFacebookUserToken(): String? = context.dataStore.data
        .catch{ emit( emptyPreferences() ) }
        .map { it[ SettingsKeys.facebookUserTokenKey ] }
        .firstOrNull()

    // Stores the user id together with its token
    suspend fun setFacebookUserData( userId: String?, token: String? ) {
        // Both keys change inside one edit transaction, so a reader sees either the old pair or
        // the new pair, never a mix. A null argument removes its key.
        context.dataStore.edit {
            if ( userId == null ) it.remove( SettingsKeys.facebookUserIdKey ) else it[ SettingsKeys.facebookUserIdKey ] = userId
            if ( token == null ) it.remove( SettingsKeys.facebookUserTokenKey ) else it[ SettingsKeys.facebookUserTokenKey ] = token
        }
    }

    private suspend fun clearFacebookUserToken() {
        context.dataStore.edit{ it.remove( SettingsKeys.facebookUserTokenKey ) }
    }

    /**
     * Returns the live flow rather than a value; SessionManager takes its first() once during
     * initialize.
     */
    fun apiTokenFlow(): Flow<String?> = context.dataStore.data
        .catch{ emit( emptyPreferences() ) }
        .map { it[ SettingsKeys.apiTokenKey ] }

    suspend fun setApiToken( apiToken: String? ) {
        context.dataStore.edit {
            if ( apiToken == null ) it.remove( SettingsKeys.apiTokenKey ) else it[ SettingsKeys.apiTokenKey ] = apiToken
        }
    }

    /**
     * Same effect as setApiToken(null).
     */
    suspend fun clearApiToken() {
        context.dataStore.edit{ it.remove( SettingsKeys.apiTokenKey ) }
    }

    suspend fun getFcmToken(): String? = context.dataStore.data
        .catch{ emit( emptyPreferences() ) }
        .map { it[ SettingsKeys.fcmTokenKey ] }
        .firstOrNull()

    suspend fun setFcmToken( fcmToken: String? ) {
        context.dataStore.edit {
            if ( fcmToken == null ) it.remove( SettingsKeys.fcmTokenKey ) else it[ SettingsKeys.fcmTokenKey ] = fcmToken
        }
    }

    private suspend fun clearFcmToken() {
        context.dataStore.edit{ it.remove( SettingsKeys.fcmTokenKey ) }
    }

    /**
     * Reuses RemoteAppStateFlow and takes its first value, so an absent key reads as false.
     */
    suspend fun getRemoteAppStateDetermined(): Boolean =
        RemoteAppStateFlow( context.dataStore.data.catch{ emit( emptyPreferences() ) } ).first()

    suspend fun setRemoteAppStateDetermined( remoteAppStateDetermined: Boolean ) {
        context.dataStore.edit{ it[ SettingsKeys.remoteAppStateDeterminedKey ] = remoteAppStateDetermined }
    }

    suspend fun clearRemoteAppState() {
        context.dataStore.edit{ it.remove( SettingsKeys.remoteAppStateDeterminedKey ) }
    }

    private suspend fun clearLocationPermission() {
        context.dataStore.edit{ it.remove( SettingsKeys.locationPermissionKey ) }
    }

    /**
     * Uses first() because the mapping always produces a value, 0L when the key was never written.
     */
    suspend fun getPromptToUpdateDismissMillis(): Long = context.dataStore.data
        .catch{ emit( emptyPreferences() ) }
        .map { it[ SettingsKeys.promptToUpdateDismissMillisKey ] ?: 0L }
        .first()

    suspend fun setPromptToUpdateDismissMillis( millisValue: Long ) {
        context.dataStore.edit{ it[ SettingsKeys.promptToUpdateDismissMillisKey ] = millisValue }
    }

    suspend fun getMoveMapRecommendationShowCount(): Int = context.dataStore.data
        .catch{ emit( emptyPreferences() ) }
        .map { it[ SettingsKeys.moveMapRecommendationShowCountKey ] ?: 0 }
        .first()

    /**
     * The read and the write happen inside one edit, and DataStore runs edits one at a time, so
     * concurrent increments are not lost. On an empty store, the first call stores 1.
     */
    suspend fun incrementMoveMapRecommendationShowCount() {
        context.dataStore.edit {
            it[ SettingsKeys.moveMapRecommendationShowCountKey ] = ( it[ SettingsKeys.moveMapRecommendationShowCountKey ] ?: 0 ) + 1
        }
    }

    /**
     * One snapshot through OrderInForegroundFlow, false when the key is absent.
     */
    suspend fun getOrderInForeground(): Boolean =
        OrderInForegroundFlow( context.dataStore.data.catch{ emit( emptyPreferences() ) } ).first()

    suspend fun setOrderInForeground( isOrderInForeground: Boolean ) {
        context.dataStore.edit{ it[ SettingsKeys.orderInForegroundKey ] = isOrderInForeground }
    }

    suspend fun getSmsAuthUuid(): String? = context.dataStore.data
        .catch { emit( emptyPreferences() ) }
        .map { it[ SettingsKeys.smsAuthUuidKey ] }
        .firstOrNull()

    suspend fun setSmsAuthUuid( smsAuthUuid: String? ) {
        context.dataStore.edit {
            if ( smsAuthUuid == null ) it.remove( SettingsKeys.smsAuthUuidKey ) else it[ SettingsKeys.smsAuthUuidKey ] = smsAuthUuid
        }
    }

    /**
     * Returns 0L when no timestamp has been written.
     */
    suspend fun getSmsResendTimestampMillis(): Long = context.dataStore.data
        .catch { emit( emptyPreferences() ) }
        .map { it[ SettingsKeys.smsResendTimestampMillisKey ] ?: 0L }
        .first()

    suspend fun setSmsResendTimestampMillis( millisValue: Long ) {
        context.dataStore.edit{ it[ SettingsKeys.smsResendTimestampMillisKey ] = millisValue }
    }

    // Clears the session values, writing the current language code back afterwards
    suspend fun clearSessionSettings() {

        // When no code is stored, the empty string is written back below, so the key is present
        // afterwards even if it was absent before.
        val currentLanguageCode: String = getLanguageCode() ?: ""

        // Each call below is a separate edit run in order. The API token, SMS values,
        // update-prompt time, map-hint counter and foreground flag are left as they are.
        clearFcmToken()
        clearFacebookUserToken()
        clearRemoteAppState()

        setLanguageCode( currentLanguageCode )
        clearFacebookUserId()
        clearLocationPermission()
    }

    /**
     * Live version of getRemoteAppStateDetermined, emitting the flag, or false, on every change.
     */
    fun observeRemoteAppStateDetermined(): Flow<Boolean> =
        RemoteAppStateFlow( context.dataStore.data.catch{ emit( emptyPreferences() ) } )

    /**
     * The stored string is what locationPermissionFlow passes into LocationPreferenceData.
     */
    suspend fun setLocationPermissionState( locationPermissionState: String ) {
        context.dataStore.edit{ it[ SettingsKeys.locationPermissionKey ] = locationPermissionState }
    }

    /**
     * Null unless both the Facebook user id and token are stored.
     */
    suspend fun getFacebookData(): FacebookUserData? {
        // Two separate snapshot reads. The id is checked first, so the token is not read when the
        // id is missing.
        val userId = getFacebookUserId() ?: return null
        val token = getFacebookUserToken() ?: return null
        return FacebookUserData( userId, token )
    }

    // Stand-in: the first commit names this step after activation but holds no body for it; the
    // user and token are already saved by then, so nothing is left to copy.
    suspend fun syncStarData() {
    }

    // Falls back to empty preferences when reading the store fails.
    class CatchReplaceCollector {
        /**
         * Takes a FlowCollector receiver value and a Throwable, like the lambdas given to catch
         * above, but as a plain callable. It ignores the throwable and emits empty preferences.
         */
        suspend operator fun invoke(
            collector: FlowCollector<Preferences>,
            throwable: Throwable
        ) {
            collector.emit(emptyPreferences())
        }
    }

    /**
     * Class form of the mapping in getPromptToUpdateDismissMillis: every Preferences snapshot
     * becomes the stored dismiss time, or 0L when absent.
     */
    class MappedFlow(
        private val flow: Flow<Preferences>
    ) : Flow<Long> {

        override suspend fun collect(collector: FlowCollector<Long>) {
            flow.collect(MappedFlowCollector(collector))
        }

        class MappedFlowCollector(
            private val collector: FlowCollector<Long>
        ) : FlowCollector<Preferences> {

            override suspend fun emit(value: Preferences) {
                collector.emit(value[SettingsKeys.promptToUpdateDismissMillisKey] ?: 0L)
            }
        }
    }

    class IncrementCounterAction {
        /**
         * Same read-plus-one as incrementMoveMapRecommendationShowCount, applied to the
         * MutablePreferences it is given. The change is persisted only if the caller runs this
         * inside a DataStore edit.
         */
        suspend fun invokeWith(preferences: MutablePreferences) {
            val key = SettingsKeys.moveMapRecommendationShowCountKey
            val current = preferences[key] ?: 0
            preferences[key] = current + 1
        }
    }
}
