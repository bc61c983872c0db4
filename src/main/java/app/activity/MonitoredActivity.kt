/*
 * Wraps a fragment activity's base context with the locale of the destination from the entry point
 * and reapplies that locale on each resume, while reporting every start and stop to the New Relic
 * application state monitor.
 */
package app.activity

import android.content.Context

import androidx.fragment.app.FragmentActivity

import app.core.DestinationProvider

import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor

import entrypoint.EntryPointAccessor

abstract class MonitoredActivity : FragmentActivity(), TraceFieldInterface {
    override fun attachBaseContext(newBase: Context) {
        // Looked up from newBase, since the activity itself cannot serve as a context before
        // attach.
        val destination = EntryPointAccessor.getEntryPoint(newBase, DestinationProvider::class.java).getDestination()
        super.attachBaseContext(destination.wrapWithLocale(newBase))
    }

    override fun onResume() {
        super.onResume()
        val destination = EntryPointAccessor.getEntryPoint(this, DestinationProvider::class.java).getDestination()
        destination.applyLocale(this)
    }

    override fun onStart() {
        super.onStart()
        val applicationStateMonitor: ApplicationStateMonitor = ApplicationStateMonitor.getInstance()
        // Called after super.onStart and paired with the activityStopped call in onStop.
        applicationStateMonitor.activityStarted()
    }

    override fun onStop() {
        super.onStop()
        val applicationStateMonitor: ApplicationStateMonitor = ApplicationStateMonitor.getInstance()
        applicationStateMonitor.activityStopped()
    }
}
