package ro.weldanix.ui.main
import android.content.Context
import android.content.Intent
class MainActivity : androidx.activity.ComponentActivity() {
    lateinit var analyticsGateway: ro.weldanix.analytics.api.AnalyticsGateway
    companion object { fun createIntent(context: Context) = Intent(context, MainActivity::class.java) }
}
