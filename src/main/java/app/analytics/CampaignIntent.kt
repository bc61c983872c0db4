/*
 * Hands Hilt's component lookups the hand-built AppContainer, which is created on first use and
 * then kept.
 */
package app.analytics

import androidx.multidex.MultiDexApplication
import dagger.hilt.internal.GeneratedComponentManager
import ro.weldanix.AppContainer
import ro.weldanix.WeldaNixApp

/**
 * The application base that Hilt would generate: it creates and holds the app container (the
 * hand-written component) and injects the application before its onCreate runs.
 */
abstract class CampaignIntent : MultiDexApplication(), GeneratedComponentManager<Any> {
    val container: AppContainer by lazy { AppContainer(this) }

    override fun generatedComponent(): Any = container

    override fun onCreate() {
        // Injection precedes super.onCreate, so injected members are set by then; the cast throws
        // unless the app is a WeldaNixApp.
        container.inject(this as WeldaNixApp)
        super.onCreate()
    }
}
