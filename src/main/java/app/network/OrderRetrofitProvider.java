package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class OrderRetrofitProvider implements U4.d_2 {
    public static Retrofit createRetrofit(app.config.UrlProvider urlProvider, OkHttpClient okHttpClient) {
        // Uses the URL provider and client as given; the result goes through U4.c_2.d.
        return (Retrofit) U4.c_2.d(ApiServiceProvider.INSTANCE.provideInitRetrofit(urlProvider, okHttpClient));
    }
}
