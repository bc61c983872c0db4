/*
 * Shows the feature-toggle preferences by putting a PreferencesFragment into the feature_toggles
 * container and setting the pref_feature_toggles layout.
 */
package ro.weldanix.ui.feature_toggles;

import app.ui.preferences.PreferencesFragment;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.compose.runtime.internal.StabilityInferred;
import androidx.fragment.app.Fragment;

import ro.weldanix.R;

@StabilityInferred(parameters = 0)
public final class FeatureTogglesActivity extends FeatureTogglesBaseActivity {
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Fragment fragment = new PreferencesFragment();
		// commit() only schedules the transaction, so it runs after setContentView below has
		// inflated the container it targets.
		getSupportFragmentManager().beginTransaction().replace(R.id.feature_toggles, fragment).commit();

		setContentView(R.layout.pref_feature_toggles);
	}
}
