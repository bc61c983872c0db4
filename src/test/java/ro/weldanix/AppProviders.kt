package ro.weldanix

import androidx.startup.InitializationProvider
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric

/** The manifest's content providers, which the system creates at process start and Robolectric does not. */
object AppProviders {
    fun start() {
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "ro.weldanix.FacebookInitProvider")
        Robolectric.setupContentProvider(InitializationProvider::class.java, "ro.weldanix.androidx-startup")
    }
}
