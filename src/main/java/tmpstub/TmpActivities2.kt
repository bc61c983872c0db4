package ro.weldanix.ui.location_rationale
import android.content.Context
import android.content.Intent
class LocationRationaleActivity : androidx.activity.ComponentActivity() {
    companion object { fun createIntent(context: Context) = Intent(context, LocationRationaleActivity::class.java) }
}
