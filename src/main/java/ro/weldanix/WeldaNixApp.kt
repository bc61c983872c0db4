/*
 * Application class that starts the injected OrderSelectedAction once, when the process is
 * created.
 */
package ro.weldanix

import app.analytics.CampaignIntent
import app.analytics.OrderSelectedAction
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp
class WeldaNixApp : CampaignIntent () {
    @Inject
    lateinit var appDependenciesStarted: OrderSelectedAction

    override fun onCreate() {
        // This call must come first, because Hilt fills the lateinit field here and start() would
        // fail on an unset field otherwise.
        super.onCreate()
        appDependenciesStarted.start()
    }
}
