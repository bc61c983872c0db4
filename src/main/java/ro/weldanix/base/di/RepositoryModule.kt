/*
 * Tells Hilt how to supply the app-wide repository interfaces and the location objects in the
 * singleton component. Each @Binds method maps an interface to one implementation class, so
 * injecting the interface yields that class. The companion object holds the @Provides methods for
 * objects that need factory code: a high-accuracy location request and the fused location client
 * built from the application context.
 */
package ro.weldanix.base.di

import android.content.Context

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

import ro.weldanix.base.repository.OrderMessagesRepository
import ro.weldanix.base.repository.OrderMessagesRepositoryImpl
import ro.weldanix.base.repository.PhoneVerificationRepository
import ro.weldanix.base.repository.PhoneVerificationRepositoryImpl
import ro.weldanix.base.repository.address.AddressRepository
import ro.weldanix.base.repository.address.AddressRepositoryImpl
import ro.weldanix.base.repository.deviceinfo.DeviceInfoRepository
import ro.weldanix.base.repository.deviceinfo.DeviceInfoRepositoryImpl
import ro.weldanix.base.repository.driver.DriverRepository
import ro.weldanix.base.repository.driver.DriverRepositoryImpl
import ro.weldanix.base.repository.init.InitRepository
import ro.weldanix.base.repository.init.InitRepositoryImpl
import ro.weldanix.base.repository.location.LocationRepository
import ro.weldanix.base.repository.location.LocationRepositoryImpl
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.order.OrderRepositoryImpl
import ro.weldanix.base.repository.payments.PaymentsRepository
import ro.weldanix.base.repository.payments.PaymentsRepositoryImpl
import ro.weldanix.base.repository.ride_info.RideInfoRepository
import ro.weldanix.base.repository.ride_info.RideInfoRepositoryImpl
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.base.repository.user.UserRepositoryImpl

@Module
@InstallIn(SingletonComponent::class)
internal abstract class RepositoryModule {

    companion object {
        /**
         * Unscoped, so every injection point gets a freshly built request rather than a shared
         * one.
         */
        @Provides
        fun provideLocationRequest(): LocationRequest {
            // The requested interval and the fastest accepted interval are both 2000 ms, so
            // updates are asked for about every two seconds and are not delivered more often than
            // that.
            return LocationRequest.Builder(
                Priority.PRIORITY_HIGH_ACCURACY,
                LOCATION_REQUEST_INTERVAL,
            )
                .setMinUpdateIntervalMillis(MIN_UPDATE_INTERVAL)
                .build()
        }

        /**
         * Uses the application context rather than an activity's, so the client does not keep a
         * screen alive after it is destroyed.
         */
        @Provides
        fun provideFusedLocationProviderClient(@ApplicationContext context: Context): FusedLocationProviderClient {
            return LocationServices.getFusedLocationProviderClient(context)
        }

        /**
         * Milliseconds; the lower bound on how often updates may arrive.
         */
        private const val MIN_UPDATE_INTERVAL = 2000L
        /**
         * Milliseconds; the interval updates are requested at, equal to the minimum above.
         */
        private const val LOCATION_REQUEST_INTERVAL = 2000L
    }

    @Binds
    abstract fun bindPhoneVerificationRepository(impl: PhoneVerificationRepositoryImpl): PhoneVerificationRepository

    @Binds
    abstract fun bindDeviceInfoRepository(impl: DeviceInfoRepositoryImpl): DeviceInfoRepository

    @Binds
    abstract fun bindDriverRepository(impl: DriverRepositoryImpl): DriverRepository

    @Binds
    abstract fun bindLocationRepository(impl: LocationRepositoryImpl): LocationRepository

    @Binds
    abstract fun bindAddressRepository(impl: AddressRepositoryImpl): AddressRepository

    @Binds
    abstract fun bindOrderMessagesRepository(impl: OrderMessagesRepositoryImpl): OrderMessagesRepository

    @Binds
    abstract fun bindUserServiceRepository(impl: UserRepositoryImpl): UserRepository

    @Binds
    abstract fun bindPaymentsRepository(impl: PaymentsRepositoryImpl): PaymentsRepository

    @Binds
    abstract fun bindOrderRepository(impl: OrderRepositoryImpl): OrderRepository

    @Binds
    abstract fun bindInitRepository(impl: InitRepositoryImpl): InitRepository

    @Binds
    abstract fun bindRideInfoRepository(impl: RideInfoRepositoryImpl): RideInfoRepository

}
