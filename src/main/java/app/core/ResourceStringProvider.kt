/*
 * Implements StringFormatter2 by reading string resources from the context, passing any format
 * arguments through to Android's formatted lookup.
 */
package app.core

import android.content.Context
import androidx.annotation.StringRes

class ResourceStringProvider(
    private val context: Context,
) : StringFormatter2 {

    override fun getString2(
        @StringRes id: Int
    ): String = context.getString(id)

    override fun formatString(
        @StringRes id: Int,
        vararg formatArgs: Any?
    ): String = context.getString(id, *formatArgs)
}
