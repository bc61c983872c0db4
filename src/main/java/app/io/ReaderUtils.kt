/*
 * Copies characters from a reader to a writer in buffer-sized chunks until read returns -1, and
 * returns the count; readText collects a whole reader into a string this way.
 */
package app.io

import java.io.Reader
import java.io.StringWriter
import java.io.Writer

public fun Reader.copyTo(out: Writer, bufferSize: Int = DEFAULT_BUFFER_SIZE): Long {
    var bytesCopied: Long = 0
    val buffer = CharArray(bufferSize)
    var bytes = read(buffer)
    while (bytes >= 0) {
        out.write(buffer, 0, bytes)
        bytesCopied += bytes
        bytes = read(buffer)
    }
    return bytesCopied
}

public fun Reader.readText(): String {
    val out = StringWriter()
    copyTo(out)
    return out.toString()
}
