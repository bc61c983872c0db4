/*
 * Deletes each entry that walkBottomUp yields, cuts a name at its last dot (a name with no dot
 * stays whole), and joins a relative path onto this file unless hasRoot finds it already rooted.
 */
package app.io

import java.io.File

public fun File.deleteRecursively(): Boolean {
    var res = true
    for (f in walkBottomUp()) {
        val deleted = f.delete()
        // An entry that was already gone counts as deleted; any other failure makes the result
        // false.
        res = (deleted || !f.exists()) && res
    }
    return res
}

public val File.nameWithoutExtension: String
        get() = name.substringBeforeLast('.')

public fun File.resolve(relative: File): File {
    if (relative.hasRoot) return relative

    val base = toString()
    return when {
        base.isEmpty() || base.endsWith(File.separatorChar) -> File(base + relative.path)
        else -> File(base + File.separatorChar + relative.path)
    }
}

public fun File.resolve(relative: String): File = resolve(File(relative))
