/*
 * Builds text from string resources through StringFormatter2. One method inserts a resource's text
 * into a fixed formatted resource; the other upper-cases a resource's text.
 */
package app.core

import androidx.annotation.StringRes
import ro.weldanix.R

class StringFormatter(
    private val provideString: StringFormatter2,
) {

    fun loadFormatted(
        @StringRes id: Int,
    ): String {
        return provideString.formatString(
            R.string.remember_me_checkbox,
            provideString.getString2(id),
        )
    }

    fun getUpperCase(
        @StringRes id: Int,
    ): String {
        return provideString.getString2(id).uppercase()
    }
}
