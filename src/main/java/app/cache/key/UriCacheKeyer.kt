/*
 * Builds string cache keys from Uris, adding the device configuration key to Android resource Uris
 * so that one resource under different configurations gets separate keys.
 */
package app.cache.key

import android.content.ContentResolver
import android.net.Uri
import app.fetch.FetchContext
import app.util.configurationKey

class UriCacheKeyer : CacheKeyer {

    override fun key(value: Any, context: FetchContext): String {

        // The value must be a Uri, since the cast throws ClassCastException for any other type.
        return cacheKey(
            uri = value as Uri,
            context = context
        )
    }

    fun cacheKey(uri: Uri, context: FetchContext): String {
        return if (uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE) {
            uri.toString() + '-' + context.context.resources.configuration.configurationKey()
        } else {
            uri.toString()
        }
    }
}
