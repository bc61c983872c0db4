package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class PhoneVerificationRetrofitProvider implements U4.d_2 {
    public static Retrofit createRetrofit(app.config.UrlProvider urlProvider, OkHttpClient okHttpClient) {
        // Uses the given URL provider and client; the result is passed through U4.c_2.d.
        return (Retrofit) U4.c_2.d(ApiServiceProvider.INSTANCE.providePaymentsRetrofit(urlProvider, okHttpClient));
    }
}
