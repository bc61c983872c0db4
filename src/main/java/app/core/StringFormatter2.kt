/*
 * Two id-based lookups; formatString fills the resource's placeholders with formatArgs in order.
 */
package app.core

import androidx.annotation.StringRes

/**
 * Reads string resources: plain, or formatted with arguments.
 */
interface StringFormatter2 {
    fun getString2(@StringRes id: Int): String

    fun formatString(@StringRes id: Int, vararg formatArgs: Any?): String
}
