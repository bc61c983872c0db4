/*
 * Preference screen that inflates its entries from the preferences XML resource, starting at
 * rootKey when one is given. onStart and onViewCreated add nothing beyond the base class behavior,
 * and viewModel is lateinit, so reading it before it is assigned throws.
 */
package app.ui.preferences

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import app.featuretoggles.FeatureTogglesManager
import ro.weldanix.R

@StabilityInferred(parameters = 0)
class PreferencesFragment : BasePreferenceFragment() {
    lateinit var viewModel: FeatureTogglesManager

    override fun onStart() {
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }

    companion object
}
