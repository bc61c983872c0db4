package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class RetryPaymentsRetrofitProvider implements U4.d_2 {
    public static Retrofit createRetrofit(app.config.UrlProvider urlProvider, OkHttpClient okHttpClient) {
        // Uses the URL provider and client unchanged; the result goes through U4.c_2.d.
        return (Retrofit) U4.c_2.d(ApiServiceProvider.INSTANCE.providePlacesRetrofit(urlProvider, okHttpClient));
    }
}
