/*
 * String helpers for Base64 decoding and keeping only digits.
 */
package ro.weldanix.base.extensions

import android.util.Base64
import java.nio.charset.StandardCharsets

/**
 * Null or empty input returns null; decoded bytes are read as UTF-8.
 */
fun String?.decodeBase64(): String? =
        if (this.isNullOrEmpty()) null
        else String(Base64.decode(this.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT)!!, Charsets.UTF_8)

fun String.filterIsDigit(): String = filter { it.isDigit() }
