/*
 * Starts FeatureTogglesActivity through Robolectric's full setup and runs pending main-looper work
 * so posted fragment transactions have run. It then expects a PreferencesFragment in the
 * R.id.feature_toggles container.
 */
package ro.weldanix.ui.feature_toggles

import app.ui.preferences.PreferencesFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ro.weldanix.R

/** The debug toggles screen opens with its preferences list. */
@RunWith(RobolectricTestRunner::class)
class FeatureTogglesActivityTest {
    @Test
    fun `the toggles screen shows the preferences`() {
        val activity = Robolectric.buildActivity(FeatureTogglesActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.feature_toggles) is PreferencesFragment)
    }
}
