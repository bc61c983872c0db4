package app.ui.preferences

import androidx.preference.PreferenceFragmentCompat

/** Base of the app's preference screens. */
abstract class BasePreferenceFragment : PreferenceFragmentCompat()
