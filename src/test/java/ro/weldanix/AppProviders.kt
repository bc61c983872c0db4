/*
 * Creates by hand the manifest's content providers that Robolectric skips at process start.
 * facebook covers only the SDK, for tests that sign in or out. start covers everything, including
 * AndroidX start-up, and first wires the Firebase session service binding so that its bind request
 * receives a binder.
 */
package ro.weldanix

import android.app.Application
import android.content.ComponentName
import android.content.Intent
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import com.facebook.internal.FacebookInitProvider
import com.google.firebase.sessions.SessionLifecycleService
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The manifest's content providers, which the system creates at process start and Robolectric does not. */
object AppProviders {
    /** The Facebook SDK's initialisation, which the sign-in and logout code needs. */
    fun facebook() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "ro.weldanix.FacebookInitProvider")
    }

    /** All of them, the start-up work included: only for a run of its own (its process lifecycle is static). */
    fun start() {
        facebook()
        // Firebase's sessions bind the manifest's service once the start-up work initialises Firebase: the
        // system hands them the service's binder, which Robolectric does only when told it.
        val app = ApplicationProvider.getApplicationContext<Application>()
        val sessions = ComponentName(app, SessionLifecycleService::class.java)
        val service = Robolectric.buildService(SessionLifecycleService::class.java).create().get()
        shadowOf(app).setComponentNameAndServiceForBindService(sessions, service.onBind(Intent().setComponent(sessions)))
        // Installed last, after the binding is registered, because this provider's start-up work
        // initialises Firebase, whose sessions then bind the service.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ro.weldanix.androidx-startup")
    }
}
