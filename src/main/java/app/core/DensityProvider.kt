/*
 * Reads the current display density scale from the context's resources on every access.
 */
package app.core

import android.content.Context

class DensityProvider(
    private val context: Context,
) {
    val density: Float
        get() = context.resources.displayMetrics.density
}
