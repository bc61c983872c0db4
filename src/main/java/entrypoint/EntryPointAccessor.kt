package entrypoint

import android.content.Context

object EntryPointAccessor {

    @JvmStatic
    fun <T> getEntryPoint(context: Context, entryPoint: Class<T>): T {
        // Resolves against the application context, so any Context passed in yields the same
        // result.
        return J4.a_2.a(N4.a_2.a(context.applicationContext), entryPoint)
    }
}
