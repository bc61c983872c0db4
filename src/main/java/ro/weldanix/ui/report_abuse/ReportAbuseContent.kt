/*
 * Binds the Hilt-provided ReportAbuseViewModel to the shared report screen and decides where
 * navigating up leads.
 */
package ro.weldanix.ui.report_abuse

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.reportabuse.ReportAbuseContent as ReportAbuseScreenContent
import app.reportabuse.ReportAbuseViewModel
import ro.weldanix.ui.main.MainActivity

class ReportAbuseContent(
    private val restartMain: Boolean,
    private val activity: ReportAbuseActivity
) {
    @Composable
    fun Content() {
        val vm: ReportAbuseViewModel = hiltViewModel()
        ReportAbuseScreenContent(
            vm,
            onNavigateUp = {
                onReportingDone(restartMain, activity)
            }
        )
    }

    /**
     * With restartMain true, MainActivity starts before this activity finishes, so the user lands
     * on the main screen; with false, finishing returns to whatever launched the report.
     */
    private fun onReportingDone(restartMain: Boolean, activity: ReportAbuseActivity) {
        if (restartMain) {
            activity.startActivity(MainActivity.createIntent(activity))
        }
        activity.finish()
    }
}
