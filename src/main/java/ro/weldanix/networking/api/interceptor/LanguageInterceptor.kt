/*
 * Sets Accept-Language on every request from the language preference, read afresh for each call so
 * a changed setting applies to the next request.
 */
package ro.weldanix.networking.api.interceptor

import app.provider.LanguagePreferenceProvider
import okhttp3.Interceptor
import okhttp3.Response

// Stand-in: sends the preferred language code with every request.
class LanguageInterceptor(
    private val languagePreferenceProvider: LanguagePreferenceProvider
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // Replaces any Accept-Language value already on the request.
        val request = chain.request().newBuilder()
            .header("Accept-Language", languagePreferenceProvider.getLanguageCode())
            .build()
        return chain.proceed(request)
    }
}
