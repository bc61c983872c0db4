/*
 * Its single method receives the activity whose dependencies are to be filled in.
 */
package app.reportabuse

import ro.weldanix.ui.report_abuse.ReportAbuseActivity

/** Injects the report abuse activity; the app container implements it. */
interface ReportAbuseComponent {
    fun inject(activity: ReportAbuseActivity)
}
