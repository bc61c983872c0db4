/*
 * Persists boolean feature toggles, keyed by name, in a Preferences DataStore. readDefaults reads
 * one snapshot of the store, and saveToggles writes entries into it.
 */
package app.session

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first

// Stand-in: the feature toggle values saved in debug builds, by toggle key.
class FeatureTogglesPreferences(
    private val context: Context
) {
    companion object {
        /**
         * Declared in the companion, so every instance shares one store for this file name;
         * DataStore allows only one active instance per file.
         */
        private val Context.dataStore: DataStore<Preferences> by preferencesDataStore( "feature_toggles_data_store.json" )
    }

    /**
     * A read error yields an empty map, and any stored value that is not a Boolean is skipped.
     */
    suspend fun readDefaults(): Map<String, Boolean> = context.dataStore.data
        .catch { emit( emptyPreferences() ) }
        .first()
        .asMap()
        .mapNotNull { (key, value) -> ( value as? Boolean )?.let { key.name to it } }
        .toMap()

    suspend fun saveToggles( toggles: Map<String, Boolean> ) {
        // Only the keys in toggles are written; keys already stored but absent from the map keep
        // their values.
        context.dataStore.edit { preferences ->
            toggles.forEach { (key, value) -> preferences[ booleanPreferencesKey( key ) ] = value }
        }
    }
}
