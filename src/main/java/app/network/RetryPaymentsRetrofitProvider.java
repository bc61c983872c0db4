/*
 * Returns the Retrofit built by provideRetryPaymentsRetrofit from the URL provider and client,
 * with Dagger's provides check rejecting a null result.
 */
package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetryPaymentsRetrofitProvider implements dagger.internal.Factory {
    public static Retrofit createRetrofit(app.provider.UrlProvider urlProvider, OkHttpClient okHttpClient) {
        return (Retrofit) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.provideRetryPaymentsRetrofit(urlProvider, okHttpClient));
    }
}
