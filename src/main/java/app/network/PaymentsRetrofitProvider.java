package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class PaymentsRetrofitProvider implements U4.d_2 {
    public static Retrofit createRetrofit(app.config.UrlProvider urlProvider, OkHttpClient okHttpClient) {
        // Returns the Retrofit from ApiServiceProvider after U4.c_2.d, cast unchecked.
        return (Retrofit) U4.c_2.d(ApiServiceProvider.INSTANCE.provideOrderRetrofit(urlProvider, okHttpClient));
    }
}
