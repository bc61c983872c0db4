/*
 * Returns the Retrofit from ApiServiceProvider.INSTANCE.provideAddressRetrofit for the given URL
 * provider and client; Dagger's null check throws on a null result.
 */
package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class ApiRetrofitProvider implements dagger.internal.Factory {
    public static Retrofit createRetrofit(app.provider.UrlProvider urlProvider, OkHttpClient okHttpClient) {
        return (Retrofit) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.provideAddressRetrofit(urlProvider, okHttpClient));
    }
}
