/*
 * Hosts the location-rationale Compose screen in an activity, with a Hilt-provided
 * LocationPermissionViewModel driving LocationRationaleContent. Navigating up just closes this
 * activity. Going to main launches MainActivity and then finishes this one, so pressing back does
 * not return here.
 */
package ro.weldanix.ui.location_rationale

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.hilt.navigation.compose.hiltViewModel
import app.location.permission.LocationPermissionViewModel
import app.location.permission.LocationRationaleContent
import app.ui.listitems.enableEdgeToEdge
import ro.weldanix.ui.main.MainActivity

class LocationRationaleActivity : LocationRationaleBaseActivity() {

    companion object {
        fun createIntent(
            context: Context
        ): Intent {
            return Intent(context, LocationRationaleActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Enable edge to edge
        enableEdgeToEdge()

        // Set content
        setContent {
            // hiltViewModel scopes the view model to this activity, so the same instance survives
            // recomposition and configuration changes.
            val viewModel = hiltViewModel<LocationPermissionViewModel>()

            LocationRationaleContent(
                viewModel = viewModel,
                onNavigateUp = { finish() },
                onNavigateToMain = {
                    startActivity(MainActivity.createIntent(this))
                    finish()
                }
            )
        }
    }

}
