/*
 * Attaches the session token to every request, reading it from the provider each time the chain
 * runs, so a changed token applies from the next request on.
 */
package ro.weldanix.networking.api.interceptor

import app.provider.ApiTokenProvider
import okhttp3.Interceptor
import okhttp3.Response

// Stand-in: sends the session's API token in the `api-token` header, as the old client did.
class ApiTokenInterceptor(
    private val apiTokenProvider: ApiTokenProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val apiToken = apiTokenProvider.getApiToken()
        val builder = chain.request().newBuilder()
        // An empty token means no session: the header is left out.
        if (apiToken.isNotEmpty()) {
            // header overwrites any api-token value the caller set on the request itself.
            builder.header("api-token", apiToken)
        }
        return chain.proceed(builder.build())
    }
}
