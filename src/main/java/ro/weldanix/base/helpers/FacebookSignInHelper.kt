/*
 * Bridges a Facebook login result into a suspend call. A Graph "me" request is built with the
 * login's access token, given the fields from requestParameters and run asynchronously. Its
 * callback resumes the coroutine either with the user id, token and a large-picture URL, or with
 * an exception when the response carries an error.
 */
package ro.weldanix.base.helpers

import androidx.core.os.bundleOf

import com.facebook.GraphRequest
import com.facebook.login.LoginResult

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import ro.weldanix.base.domain.model.FacebookGraphResponse

class FacebookSignInHelper {

    suspend operator fun invoke(result: LoginResult): FacebookGraphResponse = suspendCoroutine { continuation ->
        val request = GraphRequest.newMeRequest(result.accessToken) { obj, response ->
            if (response?.error?.exception != null) {
                continuation.resumeWithException(IllegalStateException("Invalid GraphResponse: $response"))
                // Leaving the callback here keeps the continuation from being resumed a second
                // time, which would throw.
                return@newMeRequest
            }

            // A null graph object gives an empty id; with id 123 the picture URL becomes the Graph
            // base followed by /123/picture?type=large.
            val id = obj?.getString("id").orEmpty()
            val accessToken = result.accessToken.token
            val profileImageUrl = "$BASE_GRAPH_URL/$id/$GRAPH_IMAGE_TYPE_LARGE"

            val graphResponse = FacebookGraphResponse(id, accessToken, profileImageUrl)
            continuation.resume(graphResponse)
        }
        // bundleOf takes vararg pairs, so the parameter map is turned into a Pair array and
        // spread.
        val parameters = requestParameters.toPairsArray()
        request.parameters = bundleOf(*parameters)
        request.executeAsync()
    }

    private fun Map<String, Any?>.toPairsArray(): Array<Pair<String, Any?>> {
        return this.toList().toTypedArray()
    }

    companion object {
        private const val GRAPH_IMAGE_TYPE_LARGE = "picture?type=large"
        private const val BASE_GRAPH_URL = "https://graph.facebook.com"

        val readPermissions = listOf<String>("public_profile", "email")
        val requestParameters = mapOf<String, String>("fields" to "id,first_name,last_name,email")
    }
}
