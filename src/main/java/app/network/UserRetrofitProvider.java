/*
 * Returns the Retrofit built by provideUserRetrofit from the URL provider and client, with
 * Dagger's provides check rejecting a null result.
 */
package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class UserRetrofitProvider implements dagger.internal.Factory {
    public static Retrofit createRetrofit(app.provider.UrlProvider urlProvider, OkHttpClient okHttpClient) {
        return (Retrofit) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.provideUserRetrofit(urlProvider, okHttpClient));
    }
}
