/*
 * Fetches a Hilt entry point of the requested type from the Application behind any context.
 */
package entrypoint

import android.content.Context

object EntryPointAccessor {

    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        return dagger.hilt.EntryPoints.get(dagger.hilt.android.internal.Contexts.getApplication(context.applicationContext), entryPoint)
    }
}
