/*
 * Builds an OkHttpClient by passing the format, token and language interceptors to
 * ApiServiceProvider.INSTANCE.provideApiClient, in that argument order; Dagger's provides check
 * throws rather than returning a null client.
 */
package app.network;

import okhttp3.OkHttpClient;

import ro.weldanix.networking.api.interceptor.ApiFormatInterceptor;
import ro.weldanix.networking.api.interceptor.ApiTokenInterceptor;
import ro.weldanix.networking.api.interceptor.LanguageInterceptor;

public abstract class OkHttpClientProvider implements dagger.internal.Factory {
    public static OkHttpClient createOkHttpClient(ApiFormatInterceptor apiFormatInterceptor, ApiTokenInterceptor apiTokenInterceptor, LanguageInterceptor languageInterceptor) {
        return (OkHttpClient) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.provideApiClient(apiFormatInterceptor, apiTokenInterceptor, languageInterceptor));
    }
}
