/*
 * Builds and hands out the Retrofit service interfaces used to reach the backend, all sharing one
 * OkHttp client. A call first passes through WeldaNixApiInterceptor, which adds fixed headers and
 * the stored token. It then passes through LoggingInterceptor, which applies per-request timeouts,
 * logs the exchange and records the clock offset from the server's Date header in tsDelta, and
 * finally through the Stetho network interceptor. The first call to any getter builds the single
 * instance, and with it all three services; later calls reuse it.
 */
package ro.weldanix.android.client.repository.networking;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.facebook.stetho.okhttp3.StethoInterceptor;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import calladapter.CallAdapterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

import retrofit2.Retrofit;

import ro.weldanix.android.client.WeldaNixApp;

import apiconfig.ApiUrls;

import logging.Logger;

public final class WeldaNixApiImpl {
    /**
     * These are request header names read by LoggingInterceptor; a numeric value in milliseconds
     * replaces the 3-second client default for that one call.
     */
    public static final String CONNECT_TIMEOUT = "CONNECT_TIMEOUT";
    public static final String READ_TIMEOUT = "READ_TIMEOUT";
    public static final String WRITE_TIMEOUT = "WRITE_TIMEOUT";

    private static final ViperJsonConverterFactory CONVERTER_FACTORY;

    private static WeldaNixApiImpl instance = null;

    /**
     * Holds client time minus server time in milliseconds from the latest response; it stays 0
     * until a Date header has been parsed.
     */
    private static long tsDelta = 0;

    /**
     * Matches the HTTP Date header layout; Locale.US keeps the day and month names in English
     * whatever the device locale.
     */
    private static final SimpleDateFormat format =
            new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);

    private final ApiNew apiNew;
    private final ApiPelias apiPelias;
    private final ApiRideInfo apiRideInfo;

    // Initialization block
    static {
        CONVERTER_FACTORY = new ViperJsonConverterFactory();
    }

    /**
     * Each getter creates the shared instance on first use, so whichever one is called first pays
     * for building the client and all three Retrofit services.
     */
    public static ApiNew getApiNew() {
        if (instance == null) {
            instance = new WeldaNixApiImpl();
        }

        return instance.apiNew;
    }

    public static ApiPelias getApiPelias() {
        if (instance == null) {
            instance = new WeldaNixApiImpl();
        }

        return instance.apiPelias;
    }

    public static ApiRideInfo getRideInfoApi() {
        if (instance == null) {
            instance = new WeldaNixApiImpl();
        }

        return instance.apiRideInfo;
    }

    /**
     * startRequest is taken before the call is sent, so network latency is folded into the delta.
     * For example, a start of 1,000,005,400 ms against a header that parses to 1,000,000,000 ms
     * gives a tsDelta of 5,400, and the header carries only whole seconds. A missing or
     * unparseable header is swallowed and the previous delta is kept.
     */
    private static void getServerTime(final long startRequest, final String dateFromServer) {

        try {
            final Date serverTime = format.parse(dateFromServer);
            if (serverTime != null) {
                tsDelta = startRequest - serverTime.getTime();
            }
        } catch (Throwable ignored) {
        }
    }

    /**
     * Get the time difference between the client and server in milliseconds.
     *
     * @return The time difference in milliseconds.
     */
    public static long getTsDelta() {
        return tsDelta;
    }

    /**
     * This is called only for logging. A request with no body gives an empty string, and any
     * failure while writing the body gives the fixed text did not work, so logging never throws
     * here.
     */
    private static String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy.body() == null)
                return "";

            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (final Exception e) {
            return "did not work";
        }
    }

    public static class WeldaNixApiInterceptor implements Interceptor {

        @NonNull
        @Override
        public Response intercept(@NonNull final Chain chain) throws IOException {
            final Request request = chain.request();
            final Request.Builder builder = request.newBuilder();

            // header() replaces any existing value of the same name instead of adding a second
            // one.
            builder.header("Accept", "application/json");
            builder.header("star-taxi-client", String.format(Locale.US, "%d", 336));

            // The token header is added only when a non-empty token is stored, so calls made
            // before one exists go out without it.
            if (WeldaNixApp.getToken() != null && !WeldaNixApp.getToken().isEmpty()) {
                builder.header("api-token", WeldaNixApp.getToken());
            }

            return chain.proceed(builder.build());
        }
    }

    /**
     * This interceptor runs after WeldaNixApiInterceptor, so the headers it logs already include
     * the added ones.
     */
    private static class LoggingInterceptor implements Interceptor {
        private static final String TAG = "OkHttp";

        @Override
        public Response intercept(final Chain chain) throws IOException {
            final Request request = chain.request();

            // the time the requests starts
            final long start = System.currentTimeMillis();

            final int defaultConnectTimeout = chain.connectTimeoutMillis();
            final int defaultReadTimeout = chain.readTimeoutMillis();
            final int defaultWriteTimeout = chain.writeTimeoutMillis();

            int connectTimeout;
            int readTimeout;
            int writeTimeout;

            // A missing or empty header keeps the chain's current timeout; a non-numeric value
            // makes Integer.parseInt throw before the call is sent.
            final String timeoutConnect = request.header(CONNECT_TIMEOUT);
            final String timeoutReader = request.header(READ_TIMEOUT);
            final String timeoutWrite = request.header(WRITE_TIMEOUT);

            connectTimeout = !TextUtils.isEmpty(timeoutConnect)
                    ? Integer.parseInt(timeoutConnect)
                    : defaultConnectTimeout;
            readTimeout = !TextUtils.isEmpty(timeoutReader)
                    ? Integer.parseInt(timeoutReader)
                    : defaultReadTimeout;
            writeTimeout = !TextUtils.isEmpty(timeoutWrite)
                    ? Integer.parseInt(timeoutWrite)
                    : defaultWriteTimeout;

            // t0 is taken just before proceeding and t1 only after the request lines are logged,
            // so the printed duration covers the call plus that logging.
            final long t0 = System.nanoTime();
            final Response response = chain
                    .withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS).proceed(request);

            Logger.log(TAG, String.format("%s => %s", request.method(), request.url()));
            // the api token is left out of the logged headers
            Logger.log(TAG, String.format("Headers: %s",
                    request.headers().newBuilder().removeAll("api-token").build()));
            Logger.log(TAG, String.format("Request body: %s", bodyToString(request)));

            final long t1 = System.nanoTime();
            try {
                // peekBody copies the body without consuming it, so the caller can still read the
                // full response; a failure here skips only this log line.
                final String response_body = response.peekBody(Long.MAX_VALUE).string();
                Logger.log(TAG, String.format("Received response for %s in %.1fms%n%s%s",
                        response.request().url(),
                        (t1 - t0) / 1e6d,
                        response.headers(),
                        response_body));
            } catch (Throwable ignored) {
            }

            // store the difference between the request start and the server time in tsDelta
            getServerTime(start, response.header("date"));
            return response;
        }
    }

    /**
     * Every service shares this client, so the interceptors, the 3-second defaults and the
     * disabled retry apply to all of them; interceptors added with addInterceptor run in the order
     * they are added.
     */
    private WeldaNixApiImpl() {
        final OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new WeldaNixApiInterceptor())
                .addInterceptor(new LoggingInterceptor())
                .addNetworkInterceptor(new StethoInterceptor())
                .connectTimeout(3, TimeUnit.SECONDS)
                .readTimeout(3, TimeUnit.SECONDS)
                .writeTimeout(3, TimeUnit.SECONDS)
                .pingInterval(1, TimeUnit.MINUTES)
                .retryOnConnectionFailure(false)
                .build();

        final Retrofit baseRetrofit = new Retrofit.Builder()
                .baseUrl(ApiUrls.main())
                .addConverterFactory(CONVERTER_FACTORY)
                .addCallAdapterFactory(CallAdapterFactory.create())
                .client(client)
                .build();

        this.apiNew = baseRetrofit.create(ApiNew.class);

        // This Retrofit is derived from the base one but points at the second base URL; the
        // ride-info Retrofit below switches back to the main URL.
        final Retrofit peliasRetrofit = baseRetrofit.newBuilder()
                .baseUrl(ApiUrls.pelias())
                .addConverterFactory(CONVERTER_FACTORY)
                .addCallAdapterFactory(CallAdapterFactory.create())
                .client(client)
                .build();

        this.apiPelias = peliasRetrofit.create(ApiPelias.class);

        final Retrofit peliasRetrofitRideInfo = peliasRetrofit.newBuilder()
                .baseUrl(ApiUrls.main())
                .addConverterFactory(CONVERTER_FACTORY)
                .addCallAdapterFactory(CallAdapterFactory.create())
                .client(client)
                .build();

        this.apiRideInfo = peliasRetrofitRideInfo.create(ApiRideInfo.class);
    }
}
