/*
 * Reads which location permission level is granted and reports it through one of three callbacks.
 * It can also request both location permissions at once. It builds intents that open the system
 * date, app notification and app details settings screens. Each settings intent carries NO_HISTORY
 * and EXCLUDE_FROM_RECENTS, so the settings screen does not stay in the back stack or in recents.
 * The notification and app details screens are opened through ActivityResultLaunchers, so the
 * caller gets a result when the user returns and can check the state again, while the date screen
 * is started directly from the context.
 */
package app.ui.listitems

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultLauncher

fun dispatchLocationPermission(
    context: Context,
    onPreciseLocationPermissionGranted: () -> Unit,
    onApproximateLocationPermissionGranted: () -> Unit,
    onLocationPermissionsNotGranted: () -> Unit
) {
    // Fine is tested before coarse, so a fine grant reports precise even when coarse is also held.
    // Only a coarse-only grant reports approximate.
    when {
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED -> {
            onPreciseLocationPermissionGranted.invoke()
        }

        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED -> {
            onApproximateLocationPermissionGranted.invoke()
        }

        else -> {
            onLocationPermissionsNotGranted.invoke()
        }
    }
}

fun openDateSettings(context: Context) {
    with(Intent()) {
        action = Settings.ACTION_DATE_SETTINGS
        addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
        addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        addCategory(Intent.CATEGORY_DEFAULT)
        context.startActivity(this)
    }
}

fun openNotificationSettings(
    notificationsActivityLauncher: ActivityResultLauncher<Intent>,
    packageName: String
) {
    notificationsActivityLauncher.launch(
        Intent().apply {
            action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            // The notification settings screen picks the app from this extra, not from a data URI.
            putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
        }
    )
}

fun openAppSettings(
    settingsActivityLauncher: ActivityResultLauncher<Intent>,
    packageName: String
) {
    settingsActivityLauncher.launch(
        Intent().apply {
            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            addCategory(Intent.CATEGORY_DEFAULT)
            // For example, packageName "com.example" becomes the URI package:com.example, which
            // selects that app's details page.
            data = Uri.fromParts("package", packageName, null)
        }
    )
}

fun requestLocationPermissions(
    launcherMultiplePermissions: ActivityResultLauncher<Array<String>>
) {
    // Coarse and fine are asked for in one request, and the launcher's result map reports the
    // grant for each one separately.
    launcherMultiplePermissions.launch(
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    )
}
