package app.core

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat

class NotificationChecker(
    private val context: Context,
) {

    fun hasNotificationPermission(): Boolean {
        // Check only on Android 13 (API 33) and above
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = Manifest.permission.POST_NOTIFICATIONS
            // Returns false if the user denied or has not yet granted POST_NOTIFICATIONS.
            val permissionState = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
            permissionState
        } else {
            // Permission is not needed on older versions
            true
        }
    }
}
