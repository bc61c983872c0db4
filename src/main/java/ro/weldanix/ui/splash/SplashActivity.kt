/*
 * Shows the system splash screen, then routes the user according to events from SplashViewModel:
 * to authentication, the main screen, a location rationale or a location permission request.
 * Events are collected in a LaunchedEffect and passed through companion helpers to private
 * navigation methods, each of which starts the next activity and finishes this one. Permission
 * results go back to the view model, which can then emit the next event.
 */
package ro.weldanix.ui.splash

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.annotation.SuppressLint
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import app.ui.listitems.enableEdgeToEdge
import ro.weldanix.ui.authentication_options.AuthenticationActivity
import ro.weldanix.ui.location_rationale.LocationRationaleActivity
import ro.weldanix.ui.main.MainActivity
import app.splash.AuthenticationEvent
import app.splash.LocationRationaleEvent
import app.splash.MainEvent
import app.splash.PermissionEvent
import app.splash.SplashViewModel

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseSplashActivity() {
    private val viewModel by viewModels<SplashViewModel>()

    /**
     * Registered as a property initializer so the launcher exists before the activity reaches
     * STARTED, which the Activity Result API requires.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { result ->
        onPermissionResult(this, result)
    }

    override fun getBaseViewModel() = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // installSplashScreen is called before super.onCreate, as the androidx splash library
        // expects.
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        // The system splash stays visible until this activity navigates away
        splashScreen.setKeepOnScreenCondition { isSplashReady() }

        setContent {
            // Keyed on Unit, the effect starts once for the composition. flowWithLifecycle pauses
            // collection while the activity is below STARTED, so events are handled only while it
            // is visible.
            LaunchedEffect(Unit) {
                viewModelOf(this@SplashActivity)
                    .events
                    .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                    .collect {
                        when (it) {
                            is AuthenticationEvent -> goToAuthentication(this@SplashActivity)
                            is MainEvent -> goToMain(this@SplashActivity)
                            is PermissionEvent -> requestPermissions(this@SplashActivity)
                            is LocationRationaleEvent -> goToLocationRationale(this@SplashActivity)
                        }
                    }
            }
        }
    }

    private fun navigateToAuthentication() {
        startActivity(AuthenticationActivity.createIntent(this@SplashActivity))
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }

    private fun navigateToLocationRationale() {
        startActivity(LocationRationaleActivity.createIntent(this@SplashActivity))
        finish()
    }

    private fun navigateToMain() {
        startActivity(MainActivity.createIntent(this@SplashActivity))
        finish()
    }

    private fun requestLocationPermissions() {
        permissionLauncher.launch(arrayOf(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION))
    }

    companion object {
        private fun viewModelOf(
            fragment: SplashActivity
        ) = fragment.viewModel

        private fun onPermissionResult(
            fragment: SplashActivity,
            result: Map<String, Boolean>
        ) {
            // getOrDefault treats a permission missing from the result, as in the empty map from a
            // cancelled request, as not granted.
            val fine = result.getOrDefault(
                ACCESS_FINE_LOCATION, false
            )
            val coarse = result.getOrDefault(
                ACCESS_COARSE_LOCATION, false
            )

            // Both permissions must be granted to count as precise. For example, fine=false with
            // coarse=true (approximate only) goes to onLocationDenied.
            if (fine && coarse) {
                viewModelOf(fragment).onPreciseLocationGranted()
            } else {
                viewModelOf(fragment).onLocationDenied()
            }
        }

        private fun goToAuthentication(
            fragment: SplashActivity
        ) = fragment.navigateToAuthentication()

        private fun goToLocationRationale(
            fragment: SplashActivity
        ) = fragment.navigateToLocationRationale()

        private fun goToMain(
            fragment: SplashActivity
        ) = fragment.navigateToMain()

        private fun requestPermissions(
            fragment: SplashActivity
        ) = fragment.requestLocationPermissions()

        private fun isSplashReady() = true
    }
}
