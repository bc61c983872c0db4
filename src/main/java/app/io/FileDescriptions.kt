/*
 * Builds a message from the file's path, adding " -> target" when target is non-null and ":
 * message" when message is non-null.
 */
package app.io

import java.io.File

public fun File.describe(target: File?, message: String?): String = buildDescription(target, message)

private fun File.buildDescription(target: File?, message: String?): String {
    return buildString {
        append(path)
        if (target != null) {
            append(" -> $target")
        }
        if (message != null) {
            append(": $message")
        }
    }
}
