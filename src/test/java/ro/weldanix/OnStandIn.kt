/*
 * Prepares the app for a signed-out user before each test. before starts ApiStandIn and points the
 * app at it, initialises the Facebook SDK, empties three preference stores, chooses English and
 * marks the network online. after stops the server. waitOnMainUntil serves waits whose result
 * arrives through the main looper.
 */
package ro.weldanix

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import app.session.FeatureTogglesPreferences
import app.session.OrderPreferences
import app.session.StarDataSessionStore
import kotlinx.coroutines.runBlocking
import kotlin.properties.ReadOnlyProperty
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import ro.weldanix.base.repository.url.BaseUrlProvider
import standin.ApiStandIn

/**
 * The app as a new user starts it: the API stand-in running and the app pointed at it, the Facebook
 * SDK initialised as its provider does at process start, and the device online. Put it before a
 * compose rule (RuleChain) so that the activity starts on it.
 */
open class OnStandIn : ExternalResource() {
    /**
     * Set in before; reading it earlier throws.
     */
    lateinit var api: ApiStandIn

    override fun before() {
        // A fresh server for every test, stopped again in after.
        api = ApiStandIn.start()
        System.setProperty(BaseUrlProvider.API_URL_PROPERTY, api.baseUrl)
        AppProviders.facebook()
        val app = ApplicationProvider.getApplicationContext<WeldaNixApp>()
        // The app's preference stores are process-wide (preferencesDataStore) and outlive a test's
        // app: each test starts them empty.
        for (store in listOf(StarDataSessionStore::class.java, OrderPreferences::class.java, FeatureTogglesPreferences::class.java)) {
            @Suppress("UNCHECKED_CAST")
            val delegate = store.getDeclaredField("dataStore\$delegate").apply { isAccessible = true }
                .get(null) as ReadOnlyProperty<android.content.Context, DataStore<Preferences>>
            // Clearing through edit leaves each store usable but empty for the test.
            runBlocking { delegate.getValue(app, OnStandIn::api).edit { it.clear() } }
        }
        // The app falls back to Romanian until the user chooses a language: the tests read its texts in English.
        app.container.sessionManager.setLanguageCode("en")
        // Robolectric's default network has no capabilities, which the app reads as offline.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        shadowOf(connectivity).setNetworkCapabilities(
            connectivity.activeNetwork,
            ShadowNetworkCapabilities.newInstance().also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) },
        )
    }

    /**
     * Stops the server so the next test's before can start its own.
     */
    override fun after() = api.stop()
}

/**
 * waitUntil for what work queued on the main thread brings (a network answer handed to the main thread, an activity
 * started from there): waitUntil moves Compose's test clock on between checks, but runs the main looper only here.
 */
fun ComposeTestRule.waitOnMainUntil(timeoutMillis: Long, condition: () -> Boolean) =
    waitUntil(timeoutMillis) { shadowOf(Looper.getMainLooper()).idle(); condition() }
