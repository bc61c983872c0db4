/*
 * Reports the notification permission state through one of three callbacks and requests
 * POST_NOTIFICATIONS where the platform has it. On Android 13 (TIRAMISU) and later the runtime
 * permission decides the state. Below that there is no such permission, so the app-level
 * notification switch decides and no request can be made. In that case the request function falls
 * back to a callback instead.
 */
package app.ui.listitems

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.activity.result.ActivityResultLauncher

fun checkNotificationPermission(
    context: Context,
    onPermissionsGranted: () -> Unit,
    onPermissionsNotGranted: () -> Unit,
    shouldShowNotificationsPermissionRationale: () -> Unit
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // A grant is tested before the rationale check. When the permission is not granted on
        // Android 13 or later, context must be an Activity, because it is cast for the rationale
        // check.
        when {
            // Check if the POST_NOTIFICATIONS permission has been granted
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.POST_NOTIFICATIONS
            ) == PackageManager.PERMISSION_GRANTED -> {
                onPermissionsGranted.invoke()
            }

            // Check if the app should show notification rationale
            ActivityCompat.shouldShowRequestPermissionRationale(
                context as Activity,
                Manifest.permission.POST_NOTIFICATIONS
            ) -> {
                shouldShowNotificationsPermissionRationale.invoke()
            }

            else -> {
                // This branch is reached both when the user was never asked and when the user
                // denied permanently, since the rationale check returns false in both cases.
                onPermissionsNotGranted.invoke()
            }
        }
    } else {
        // For Android versions below Tiramisu, check the notification manager
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            onPermissionsNotGranted.invoke()
        } else {
            onPermissionsGranted.invoke()
        }
    }
}

fun requestNotificationPermission(
    notificationsPermissionsLauncher: ActivityResultLauncher<String>,
    onPermissionRequestUnavailable: () -> Unit
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // The answer arrives in the launcher's own result callback, not here, so state must be
        // checked again there.
        notificationsPermissionsLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
    } else {
        // Permission request is unavailable for devices running below Android 13
        onPermissionRequestUnavailable.invoke()
    }
}
