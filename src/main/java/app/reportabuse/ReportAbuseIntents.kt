package app.reportabuse

/**
 * The close button and system back.
 */
object NavigateBackIntent : ReportAbuseEvent()

/**
 * Send the report with the text the user typed.
 */
data class SubmitAbuseIntent(val reason: String) : ReportAbuseEvent()

/**
 * Close the screen (after a report, sent or not, or on back).
 */
object NavigateBackEffect : ReportAbuseEffect()
