package ro.weldanix

import androidx.startup.InitializationProvider
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric

/** The manifest's content providers, which the system creates at process start and Robolectric does not. */
object AppProviders {
    /** The Facebook SDK's initialisation, which the sign-in and logout code needs. */
    fun facebook() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "ro.weldanix.FacebookInitProvider")
    }

    /** All of them, the start-up work included: only for a run of its own (its process lifecycle is static). */
    fun start() {
        facebook()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ro.weldanix.androidx-startup")
    }
}
