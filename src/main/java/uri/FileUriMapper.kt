/*
 * Turns a Uri that names a local file into a File, and returns null for content URIs and other
 * schemes.
 */
package uri

import android.content.ContentResolver
import android.net.Uri
import fetch.FetchContext
import util.filePath
import util.isContentUri
import java.io.File

class FileUriMapper : Fetcher {

    override fun fetch(data: Any, context: FetchContext): File? {
        return toFile(data as Uri, context)
    }

    fun toFile(uri: Uri, context: FetchContext): File? {
        if (!isLocalFile(uri)) return null

        return if (uri.scheme == ContentResolver.SCHEME_FILE) {
            uri.path?.let { path -> File(path) }
        } else {
            File(uri.toString())
        }
    }

    private fun isLocalFile(uri: Uri): Boolean {
        val scheme = uri.scheme

        return !uri.isContentUri &&
            (scheme == null || scheme == ContentResolver.SCHEME_FILE) &&
            (uri.path ?: "").contains('/') &&
            uri.filePath != null
    }
}
