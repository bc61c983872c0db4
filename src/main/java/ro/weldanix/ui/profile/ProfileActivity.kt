/*
 * Hosts the profile screen in Compose: onCreate switches to edge-to-edge drawing, then renders
 * ProfileContent from the view model's uiState with a remembered nav controller. onResume starts
 * the view model's observing and onPause stops it, so each start is matched by a stop.
 */
package ro.weldanix.ui.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController

import app.ui.listitems.enableEdgeToEdge

import profile.NetworkStateViewModel
import profile.ProfileContent

class ProfileActivity : ProfileBaseActivity() {

    companion object {

        fun createIntent(context: Context): Intent {
            return Intent(context, ProfileActivity::class.java)
        }
    }

    /**
     * Scoped to this activity, so the same instance survives configuration changes such as
     * rotation.
     */
    private val viewModel by viewModels<NetworkStateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            val navController = rememberNavController()
            // Re-renders on each new uiState, and collection pauses while the activity is below
            // STARTED.
            ProfileContent(
                viewModel.uiState.collectAsStateWithLifecycle().value,
                navController,
            )
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopObserving()
    }

    override fun onResume() {
        super.onResume()
        viewModel.startObserving()
    }
}
