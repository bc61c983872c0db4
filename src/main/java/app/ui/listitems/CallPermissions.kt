/*
 * Checks whether the CALL_PHONE permission is held and reports the answer through one of two
 * callbacks. It can also ask for that permission through a launcher the caller owns, and it opens
 * the dialer with a number already filled in. The check only reports, so a caller checks first and
 * then requests on the not-granted branch. ACTION_DIAL opens the dialer without placing the call.
 */
package app.ui.listitems

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.widget.Toast
import androidx.core.content.ContextCompat
import ro.weldanix.R
import androidx.activity.result.ActivityResultLauncher

fun checkCallPermission(
    context: Context,
    onCallPermissionsGranted: () -> Unit,
    onCallPermissionsNotGranted: () -> Unit
) {
    when {
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.CALL_PHONE
        ) == PackageManager.PERMISSION_GRANTED -> {
            onCallPermissionsGranted.invoke()
        }

        else -> {
            onCallPermissionsNotGranted.invoke()
        }
    }
}

fun requestCallPermission(
    launcher: ActivityResultLauncher<String>
) {
    launcher.launch(Manifest.permission.CALL_PHONE)
}

fun dialPhoneNumber(
    context: Context,
    phoneNumber: String?
) {
    // A null or empty number does nothing: no intent is sent and no toast is shown.
    phoneNumber?.let { number ->
        if (number.isNotEmpty()) {
            try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$number"))
                context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(
                    context,
                    R.string.feature_not_supported,
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
