/*
 * Describes a selectable language by flag drawable, name string resource and language code; the
 * defaults describe Romanian with code "ro".
 */
package ro.weldanix.base.domain.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import ro.weldanix.base.R

data class Language(
    @DrawableRes
    val flag: Int = R.drawable.flag_romania,

    @StringRes
    val name: Int = R.string.language_romanian_name,

    val languageCode: String = "ro"
)
