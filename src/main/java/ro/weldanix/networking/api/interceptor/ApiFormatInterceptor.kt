/*
 * Adds an Accept: application/json header to each outgoing request before passing it on down the
 * chain.
 */
package ro.weldanix.networking.api.interceptor

import okhttp3.Interceptor
import okhttp3.Response

// Stand-in: asks for JSON answers, as the old client's interceptor did.
class ApiFormatInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header replaces any Accept value the request already has rather than adding a second
        // one.
        val request = chain.request().newBuilder()
            .header("Accept", "application/json")
            .build()
        return chain.proceed(request)
    }
}
