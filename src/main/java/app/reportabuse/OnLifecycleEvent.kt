/*
 * Report abuse event that carries a single Android lifecycle event.
 */
package app.reportabuse

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(val event: Lifecycle.Event) : ReportAbuseEvent()
