/*
 * Renders AuthenticationContent from the view model's UI state. Each onPause and onResume is
 * forwarded to the view model after the platform callback has run.
 */
package ro.weldanix.ui.authentication_options

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.authentication.AuthenticationContent
import app.authentication.AuthenticationOptionsViewModel2

/** Hosts the authentication graph, which starts on the authentication options screen. */
class AuthenticationActivity : AuthenticationOptionsBaseActivity() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, AuthenticationActivity::class.java)
        }
    }

    /**
     * Created lazily on first access and kept across configuration changes by the activity's
     * ViewModelStore.
     */
    private val viewModel by viewModels<AuthenticationOptionsViewModel2>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            // Collection pauses while the activity is below STARTED, and each new state value
            // recomposes the content.
            AuthenticationContent(viewModel.uiState.collectAsStateWithLifecycle().value)
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.onPause()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }
}
