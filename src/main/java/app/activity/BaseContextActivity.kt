/*
 * Wraps each subclassing activity's base context with the entry point destination's locale and
 * reapplies that locale on every resume.
 */
package app.activity

import android.content.Context

import app.base.AppActivityBase
import app.core.DestinationProvider

import entrypoint.EntryPointAccessor

abstract class BaseContextActivity : AppActivityBase() {
    override fun attachBaseContext(newBase: Context) {
        // Looked up from newBase, since the activity itself is not yet usable as a context here.
        val destination = EntryPointAccessor.getEntryPoint(newBase, DestinationProvider::class.java).getDestination()
        super.attachBaseContext(destination.wrapWithLocale(newBase))
    }

    override fun onResume() {
        super.onResume()
        val destination = EntryPointAccessor.getEntryPoint(this, DestinationProvider::class.java).getDestination()
        destination.applyLocale(this)
    }
}
