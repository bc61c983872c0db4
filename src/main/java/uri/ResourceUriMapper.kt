/*
 * Rewrites android.resource URIs that name a resource by type and name into URIs that carry the
 * numeric resource id, and returns null for any other Uri.
 */
package uri

import android.content.ContentResolver
import android.net.Uri
import fetch.FetchContext

class ResourceUriMapper : Fetcher {

    override fun fetch(data: Any, context: FetchContext): Uri? {
        return toResourceUri(data as Uri, context)
    }

    private fun isAndroidResourceUri(uri: Uri): Boolean {
        return uri.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE &&
                !uri.authority.isNullOrBlank() &&
                uri.pathSegments.size == 2
    }

    fun toResourceUri(data: Uri, fetchContext: FetchContext): Uri? {
        if (!isAndroidResourceUri(data)) {
            return null
        }

        val authority = data.authority ?: ""
        // Looks up the resources of the package named by the authority; an unknown package makes
        // this call throw.
        val resources = fetchContext.context.packageManager.getResourcesForApplication(authority)
        val uriPath = data.pathSegments
        // Path segments are resource type followed by resource name.
        val id = resources.getIdentifier(uriPath[1], uriPath[0], authority)
        // A resource name that is not found gives id 0, which fails here with an
        // IllegalStateException.
        check(id != 0) { "Invalid android.resource URI: $data" }

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$authority/$id")
    }
}
