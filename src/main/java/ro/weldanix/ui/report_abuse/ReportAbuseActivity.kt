/*
 * Shows the report-abuse screen and carries whether the main screen should be relaunched
 * afterwards, as a boolean extra under RESTART_MAIN_KEY written by createIntent and read in
 * onCreate.
 */
package ro.weldanix.ui.report_abuse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.ui.listitems.enableEdgeToEdge

class ReportAbuseActivity : ReportBaseActivity() {
    companion object Launcher {
        fun createIntent(context: Context, restartMain: Boolean): Intent {
            return Intent(context, ReportAbuseActivity::class.java).apply {
                putExtra("RESTART_MAIN_KEY", restartMain)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extras bundle gives false, and so does getBoolean when the key is absent.
        val restartMain = intent.extras?.getBoolean("RESTART_MAIN_KEY") ?: false
        enableEdgeToEdge()
        setContent {
            ReportAbuseContent(restartMain, this).Content()
        }
    }
}
