/*
 * Wires the HTTP stack: one OkHttpClient with the app's interceptors and a shared pool, Retrofit
 * instances that pair that client with a base URL chosen by LegalUrlKey, and service proxies made
 * from them. The parameters fix the order of calls: build the client, pass it with a UrlProvider
 * to a provide…Retrofit method, then pass that Retrofit to the matching provide…Service method.
 * Every Retrofit uses JsonConverterFactory; PhoneVerification, Places and RetryPayments have their
 * own keys, and all the others use Base.
 */
package app.network

import app.provider.LegalUrlKey
import app.provider.UrlProvider
import com.facebook.stetho.okhttp3.StethoInterceptor
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import ro.weldanix.networking.api.AddressService
import ro.weldanix.networking.api.DeviceInfoService
import ro.weldanix.networking.api.DriverService
import ro.weldanix.networking.api.InitService
import ro.weldanix.networking.api.OrderService
import ro.weldanix.networking.api.PaymentsService
import ro.weldanix.networking.api.PlacesServices
import ro.weldanix.networking.api.RetryPaymentsService
import ro.weldanix.networking.api.RideInfoService
import ro.weldanix.networking.api.UserService
import ro.weldanix.networking.api.convertorfactory.JsonConverterFactory
import ro.weldanix.networking.api.interceptor.ApiFormatInterceptor
import ro.weldanix.networking.api.interceptor.ApiTokenInterceptor
import ro.weldanix.networking.api.interceptor.LanguageInterceptor
import ro.weldanix.networking.api.response.PhoneVerificationService

object ApiServiceProvider {

    /**
     * Every client that provideApiClient builds shares this pool and its sockets; it keeps at most
     * 5 idle connections and closes each one after 60 idle seconds.
     */
    private val connectionPool: ConnectionPool = ConnectionPool(5, 60, TimeUnit.SECONDS)

    /**
     * Retrofit.create returns a proxy that sends requests to its Retrofit's base URL, so pairing
     * it with a Retrofit built for another key sends the calls there.
     */
    fun provideAddressService(retrofit: Retrofit): AddressService {
        return retrofit.create(AddressService::class.java)
    }

    /**
     * The URL is read from UrlProvider when this runs; Retrofit.Builder throws if that URL is not
     * a valid HTTP URL or its path does not end in '/'.
     */
    fun provideAddressRetrofit(provideUrl: UrlProvider, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(provideUrl.invoke(LegalUrlKey.Base))
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .build()
    }

    fun provideDeviceInfoService(retrofit: Retrofit): DeviceInfoService {
        return retrofit.create(DeviceInfoService::class.java)
    }

    fun provideDeviceInfoRetrofit(provideUrl: UrlProvider, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(provideUrl.invoke(LegalUrlKey.Base))
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .build()
    }

    fun provideDriverService(retrofit: Retrofit): DriverService {
        return retrofit.create(DriverService::class.java)
    }

    fun provideDriverRetrofit(provideUrl: UrlProvider, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(provideUrl.invoke(LegalUrlKey.Base))
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .build()
    }

    /**
     * Application interceptors run in the order added (format, then token, then language) before
     * the Stetho network interceptor, which sees each request as it is sent.
     */
    fun provideApiClient(
        apiFormatInterceptor: ApiFormatInterceptor,
        apiTokenInterceptor: ApiTokenInterceptor,
        languageInterceptor: LanguageInterceptor
    ): OkHttpClient {
        // The IPv4-only resolver drops IPv6 addresses, so a lookup fails for a host that has none
        // left, and NO_PROXY bypasses system proxy settings. A connect may take 10 seconds and
        // each read or write 40, HTTP/2 pings go out every 20 seconds, and
        // retryOnConnectionFailure lets OkHttp try again after a connection fails.
        return OkHttpClient.Builder()
            .dns(getIpv4Dns())
            .proxy(
                Proxy.NO_PROXY
            )
            .addInterceptor(apiFormatInterceptor)
            .addInterceptor(apiTokenInterceptor)
            .addInterceptor(languageInterceptor)
            .addNetworkInterceptor(StethoInterceptor())
            .readTimeout(40, TimeUnit.SECONDS)
            .writeTimeout(40, TimeUnit.SECONDS)
            .connectTimeout(10, TimeUnit.SECONDS)
            .pingInterval(20, TimeUnit.SECONDS)
            .connectionPool(connectionPool)
            .retryOnConnectionFailure(true)
            .build()
    }

    fun provideInitService(retrofit: Retrofit): InitService {
        return retrofit.create(InitService::class.java)
    }

    fun provideInitRetrofit(provideUrl: UrlProvider, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(provideUrl.invoke(LegalUrlKey.Base))
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .build()
    }

    fun provideOrderService(retrofit: Retrofit): OrderService {
        return retrofit.create(OrderService::class.java)
    }

    fun provideOrderRetrofit(provideUrl: UrlProvider, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(provideUrl.invoke(LegalUrlKey.Base))
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .build()
    }

    /**
     * Payments uses Base, while retry payments below uses RetryPayments, so the two services can
     * reach different URLs.
     */
    fun providePaymentsService(retrofit: Retrofit): PaymentsService {
        return retrofit.create(PaymentsService::class.java)
    }

    fun providePaymentsRetrofit(provideUrl: UrlProvider, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(provideUrl.invoke(LegalUrlKey.Base))
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .build()
    }

    fun providePhoneVerificationService(retrofit: Retrofit): PhoneVerificationService {
        return retrofit.create(PhoneVerificationService::class.java)
    }

    /**
     * Reads the PhoneVerification key instead of Base; if the client comes from provideApiClient,
     * these calls still get the format, token and language interceptors.
     */
    fun providePhoneVerificationRetrofit(provideUrl: UrlProvider, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(provideUrl.invoke(LegalUrlKey.PhoneVerification))
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .build()
    }

    fun providePlacesServices(retrofit: Retrofit): PlacesServices {
        return retrofit.create(PlacesServices::class.java)
    }

    /**
     * Uses the Places key, so PlacesServices must be created from this Retrofit rather than a Base
     * one.
     */
    fun providePlacesRetrofit(provideUrl: UrlProvider, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(provideUrl.invoke(LegalUrlKey.Places))
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .build()
    }

    fun provideRetryPaymentsService(retrofit: Retrofit): RetryPaymentsService {
        return retrofit.create(RetryPaymentsService::class.java)
    }

    fun provideRetryPaymentsRetrofit(provideUrl: UrlProvider, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(provideUrl.invoke(LegalUrlKey.RetryPayments))
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .build()
    }

    fun provideRideInfoService(retrofit: Retrofit): RideInfoService {
        return retrofit.create(RideInfoService::class.java)
    }

    /**
     * Each provide…Retrofit call builds a new Retrofit even when its URL and client match
     * another's.
     */
    fun provideRideInfoRetrofit(provideUrl: UrlProvider, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(provideUrl.invoke(LegalUrlKey.Base))
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .build()
    }

    /**
     * Like every service method here, this creates a new proxy on each call.
     */
    fun provideUserService(retrofit: Retrofit): UserService {
        return retrofit.create(UserService::class.java)
    }

    fun provideUserRetrofit(provideUrl: UrlProvider, client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(provideUrl.invoke(LegalUrlKey.Base))
            .addConverterFactory(JsonConverterFactory())
            .client(client)
            .build()
    }
}
