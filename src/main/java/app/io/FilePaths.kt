package app.io

import java.io.File

/**
 * Returns how many leading characters form the root. A relative path gives 0.
 */
private fun String.rootLength(): Int {
    val sep = File.separatorChar
    if (this.startsWith(sep)) {
        // UNC names start with "\\".
        if (this.length > 1 && this[1] == sep) {
            val p = this.indexOf(sep, 2)
            if (p >= 0) {
                val q = this.indexOf(sep, p + 1)
                if (q >= 0) return q + 1
                // A UNC name with no separator after the server part is all root.
                return this.length
            }
        }
        return 1
    }

    // A drive prefix followed by a separator, such as "C:\".
    if (this.getOrNull(this.indexOf(sep, 0) - 1) == ':') {
        // Example: a separator at index 2 after a colon gives root length 3.
        return this.indexOf(sep, 0) + 1
    }

    // A bare drive prefix, such as "C:".
    if (this.indexOf(sep, 0) == -1 && this.endsWith(':')) {
        return this.length
    }

    return 0
}

public val File.hasRoot: Boolean
    get() = path.rootLength() > 0
