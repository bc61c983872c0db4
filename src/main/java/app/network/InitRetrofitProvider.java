package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class InitRetrofitProvider implements U4.d_2 {
    public static Retrofit createRetrofit(app.config.UrlProvider urlProvider, OkHttpClient okHttpClient) {
        // Returns a Retrofit built from the arguments as given, passed through U4.c_2.d.
        return (Retrofit) U4.c_2.d(ApiServiceProvider.INSTANCE.provideDriverRetrofit(urlProvider, okHttpClient));
    }
}
