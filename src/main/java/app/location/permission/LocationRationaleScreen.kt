/*
 * Shows the location-permission rationale screen and routes the user's choices into the view
 * model. LocationRationaleScreen collects the view model's events and turns them into navigation.
 * LocationRationaleContent sends user actions, back presses and lifecycle events through a single
 * consumer callback. Two activity-result launchers feed their results back through
 * handlePermissionResult and onPermissionsResult, which emit a precise or approximate request,
 * open app settings, or set the isRationaleShown flag that decides what the Allow button does
 * next.
 */
package app.location.permission

import android.Manifest
import android.content.Context
import android.content.Intent
import androidx.activity.compose.BackHandler
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.listitems.OnLifecycleEvent
import app.ui.listitems.dispatchLocationPermission
import components.findActivity
import app.ui.listitems.openAppSettings
import app.ui.listitems.requestLocationPermissions
import app.ui.buttons.ButtonDefaults
import app.ui.buttons.MainButton
import ro.weldanix.R
import ro.weldanix.ui.location_rationale.LocationRationaleActivity
import ui.theme.headingLargeText

@Composable
fun LocationRationaleScreen(
    viewModel: LocationPermissionViewModel,
    navigateToMain: () -> Unit,
    navigateUp: () -> Unit
) {
    // Keyed on Unit, the collection starts once when the screen enters composition and is
    // cancelled when it leaves. Recomposition does not restart it, so the collector keeps the
    // navigateToMain and navigateUp lambdas from the first composition.
    LaunchedEffect(Unit) {
        viewModel.events.collect(LocationRationaleEventCollector(navigateToMain, navigateUp))
    }

    LocationRationaleContent(viewModel::handleIntent)
}

@Composable
internal fun LocationRationaleContent(
    consumer: (LocationEvent) -> Unit
) {
    val context = LocalContext.current
    // The cast requires the hosting activity to be a LocationRationaleActivity; any other host
    // makes it throw.
    val activity = context.findActivity() as LocationRationaleActivity

    // The package name is read once and reused by both launchers' settings calls.
    val packageName = remember { activity.packageName }

    // It starts false, so the first Allow click opens app settings. Only the settings result sets
    // it to true, and only when neither location permission is held afterwards.
    var isRationaleShown by remember { mutableStateOf(false) }

    // The ActivityResult itself is ignored: on return from settings, the permissions are checked
    // again through handlePermissionResult instead of being read from the result code.
    val settingsActivityLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        handlePermissionResult(
            context, consumer, { isRationaleShown = true }
        )
    }

    // Runs after the system permission dialog closes, with a map of each requested permission to
    // whether it was granted.
    val permissionLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions: Map<String, Boolean> ->
        onPermissionsResult(
            consumer, settingsActivityLauncher, packageName, permissions
        )
    }

    // Every lifecycle event of the host is forwarded, wrapped in LifecycleEventAction, so the view
    // model can react to resumes such as a return from settings.
    OnLifecycleEvent { _, event ->
        consumer(LifecycleEventAction(event))
    }

    // Intercepts the system back press, so the screen does not close on its own;
    // RationaleRequestEvent is sent instead.
    BackHandler {
        consumer(RationaleRequestEvent)
    }

    // Each horizontal inset gets an extra 24.dp, so a 0.dp start inset becomes 24.dp. Top and
    // bottom insets are used as given.
    Scaffold(
        containerColor = MaterialTheme.colorScheme.background
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(
                    PaddingValues(
                        start = innerPadding.calculateStartPadding(LocalLayoutDirection.current) + 24.dp,
                        top = innerPadding.calculateTopPadding(),
                        end = innerPadding.calculateEndPadding(LocalLayoutDirection.current) + 24.dp,
                        bottom = innerPadding.calculateBottomPadding()
                    )
                )
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(100.dp))

            Image(
                imageVector = ImageVector.vectorResource(R.drawable.location_rationale),
                contentDescription = "Location Rationale Icon",
                modifier = Modifier
                    .size(280.dp)
            )

            Spacer(modifier = Modifier.height(36.dp))

            headingLargeText(
                text = stringResource(R.string.allow_location_rationale_title)
            )

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = stringResource(R.string.allow_location_rationale_content),
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.titleSmall
            )

            // Takes all height the fixed-size children leave free, which pushes the two buttons to
            // the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            MainButton(
                text = stringResource(R.string.allow),
                onClick = {
                    if (isRationaleShown) {
                        // Already-granted permissions skip the dialog and go straight to the
                        // matching event; only when neither is held is the system request
                        // launched.
                        dispatchLocationPermission(
                            context,
                            onPreciseLocationPermissionGranted = { consumer(RequestPreciseEvent) },
                            onApproximateLocationPermissionGranted = { consumer(RequestApproximateEvent) },
                            onLocationPermissionsNotGranted = { requestLocationPermissions(permissionLauncher) }
                        )
                    } else {
                        // Until the permission may be requested again, the user is sent to the app settings
                        openAppSettings(settingsActivityLauncher, packageName)
                    }
                },
                modifier = Modifier.fillMaxWidth(),
                leadingIcon = LocationRationaleSingletons.nearMeIconLambda,
            )

            Spacer(modifier = Modifier.height(18.dp))

            MainButton(
                text = stringResource(R.string.later),
                onClick = { consumer(RequestOptInManualEvent) },
                modifier = Modifier.fillMaxWidth(),
                appearance = ButtonDefaults.secondaryAppearance(),
                leadingIcon = LocationRationaleSingletons.searchIconLambda,
            )

            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * A granted precise permission wins over approximate. When neither is granted, only the rationale
 * flag is set and no event is sent, so the next Allow click asks for the permissions again.
 */
private fun handlePermissionResult(
    context: Context, consume: (LocationEvent) -> Unit, setRationale: () -> Unit
) {
    dispatchLocationPermission(
        context,
        onPreciseLocationPermissionGranted = { consume(RequestPreciseEvent) },
        onApproximateLocationPermissionGranted = { consume(RequestApproximateEvent) },
        onLocationPermissionsNotGranted = { setRationale() }
    )
}

private fun onPermissionsResult(
    consume: (LocationEvent) -> Unit,
    linkResultLauncher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    packageName: String,
    permissionsResult: Map<String, Boolean>
) {
    // Fine location is checked first, so a map granting both permissions yields
    // RequestPreciseEvent.
    if (permissionsResult.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)) {
        consume(RequestPreciseEvent)
    } else if (permissionsResult.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
        consume(RequestApproximateEvent)
    } else {
        // A missing key counts as false, so an empty map, or one where both permissions are
        // denied, sends the user to app settings.
        openAppSettings(linkResultLauncher, packageName)
    }
}
