/*
 * Hosts the update prompt screen and opens this app's store page on request. onCreate turns on
 * edge-to-edge drawing before setting Compose content, and passes the activity itself down so the
 * screen's buttons can call back into it through the companion.
 */
package ro.weldanix.ui.prompt_to_update

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.listitems.enableEdgeToEdge
import ui.theme.ContentHost

class PromptToUpdateActivity : PromptToUpdateBaseActivity() {
    companion object Launcher {
        fun createIntent(context: Context): Intent {
            return Intent(context, PromptToUpdateActivity::class.java)
        }

        // Lets the compose content reach the private store launcher.
        fun openStore(activity: PromptToUpdateActivity) {
            activity.openPlayStore()
        }
    }

    private fun openPlayStore() {
        val appPackageName = packageName // getPackageName() from Context or Activity object
        // The listing URL carries this app's own package name, so the page opened belongs to the
        // installed app.
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            ContentHost {
                UpdatePromptContent(this).Content()
            }
        }
    }
}
