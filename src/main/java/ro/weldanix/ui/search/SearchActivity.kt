/*
 * Hosts the search screen in Compose. The view model's state flow is collected into Compose state
 * and passed, with a fresh navigation controller, to SearchContent. The activity's resume and
 * pause callbacks tell the view model when to start and stop its work.
 */
package ro.weldanix.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.compose.rememberNavController
import app.ui.listitems.enableEdgeToEdge
import app.search.SearchContent
import app.search.SearchContentState
import app.search.SearchViewModel

class SearchActivity : BaseSearchActivity() {
    private val viewModel by viewModels<SearchViewModel>()

    /**
     * Reading value inside the setContent lambda makes the composition re-run whenever the
     * collected state changes.
     */
    private fun unwrapUiState(
        state: State<SearchContentState>
    ) = state.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContent {
            val state = viewModel.state.collectAsStateWithLifecycle()
            val navController = rememberNavController()

            SearchContent(
                searchContentState = unwrapUiState(state),
                navController = navController
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with onStart in onResume, so start and stop calls alternate over each foreground
        // period.
        viewModel.onStop()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onStart()
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, SearchActivity::class.java)
    }
}
