/*
 * Intent wrapping an Android lifecycle event for delivery through handleIntent.
 */
package app.legal

import androidx.lifecycle.Lifecycle

data class OnLifecycleEvent(
    val event: Lifecycle.Event,
) : LegalScreenSupport()
