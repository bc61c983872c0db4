/*
 * Checks that RemoteFeatureToggles.initialize in a debug build keeps a toggle value saved earlier
 * in FeatureTogglesPreferences. It saves one toggle, runs initialize and reads the defaults back.
 */
package app.featuretoggles

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.core.ResourceStringProvider
import app.session.FeatureTogglesPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.weldanix.base.repository.buildconfig.BaseBuildConfigDataProvider

/** The start-up step of the debug feature toggles keeps the values flipped before. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteFeatureTogglesTest {
    /**
     * The test runs with a plain Application, so the app's own start-up does not run first.
     */
    private val context: Application = ApplicationProvider.getApplicationContext()

    /**
     * A build config that reports a debug build, the case in which flipped toggles are kept.
     */
    private val debugBuild = object : BaseBuildConfigDataProvider {
        override val isDebug = true
        override val versionCode = 1
        override val versionName = "1.0"
    }

    @Test
    fun `a flipped toggle is kept across the start-up`() = runBlocking {
        val preferences = FeatureTogglesPreferences(context)
        preferences.saveToggles(mapOf("flipped_toggle" to true))

        // initialize is a suspend call, hence runBlocking.
        RemoteFeatureToggles(preferences, BooleanToggleValueHandler(), ResourceStringProvider(context), debugBuild).initialize()

        // The read goes through a new preferences object, not the one the test wrote with.
        assertEquals(true, FeatureTogglesPreferences(context).readDefaults()["flipped_toggle"])
    }
}
