package app.network;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public abstract class PlacesRetrofitProvider implements U4.d_2 {
    public static Retrofit createRetrofit(app.config.UrlProvider urlProvider, OkHttpClient okHttpClient) {
        // Returns a Retrofit from the arguments as given, after U4.c_2.d.
        return (Retrofit) U4.c_2.d(ApiServiceProvider.INSTANCE.providePhoneVerificationRetrofit(urlProvider, okHttpClient));
    }
}
