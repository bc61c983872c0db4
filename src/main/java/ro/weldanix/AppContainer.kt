/*
 * Builds and holds the app's object graph and serves it to the framework's injection entry points.
 * Every shared object is a lazy property, built on first read and reused after that. Because of
 * this, declaration order does not matter, and a property may use one declared further down.
 * Activities reach the graph through RetainedComponent and ActivityComponentImpl. View models are
 * built by ViewModelComponentImpl from the viewModels and assistedFactories maps, using the
 * screen's SavedStateHandle, and the push service reaches the graph through ServiceComponentImpl.
 * Start-up work is attached to the application in inject.
 */
package ro.weldanix

import android.app.Activity
import android.app.Application
import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import analytics.AnalyticsGatewayImpl
import analytics.dispatch.EventDispatcher
import app.analytics.OrderSelectedAction
import app.analytics2.AnalyticsHub
import app.navigation.PendingResultStore
import app.core.DestinationProvider
import app.core.LocaleManager
import app.network.ApiServiceProvider
import app.network.NetworkStateInteractor
import app.session.OrderPreferences
import app.session.SessionManager
import app.session.StarDataSessionStore
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponent
import javax.inject.Provider
import app.lifecycle.PromptToUpdateComponent
import app.ui.campaign.CampaignComponent
import app.authentication.AuthenticationOptionsComponent
import app.main.MainComponent
import app.reportabuse.ReportAbuseComponent
import orderreview.OrderReviewComponent
import ro.weldanix.ui.authentication_options.AuthenticationActivity
import ro.weldanix.ui.main.MainActivity
import ro.weldanix.ui.order_review.OrderReviewActivity
import ro.weldanix.ui.report_abuse.ReportAbuseActivity
import ro.weldanix.ui.search.SearchActivity
import ro.weldanix.ui.profile.ProfileActivity
import ro.weldanix.ui.location_rationale.LocationRationaleActivity
import profile.ProfileComponent
import app.location.permission.LocationRationaleComponent
import ro.weldanix.ui.search.SearchComponent
import ro.weldanix.ui.campaign.CampaignActivity
import ro.weldanix.ui.prompt_to_update.PromptToUpdateActivity
import analytics.AnalyticsInstallerImpl
import app.analytics.AnalyticsLifecycleObserver
import app.analytics.AppLifecycleHook
import androidx.lifecycle.LifecycleOwner
import app.analytics3.FirebaseAnalyticsContext
import app.analytics3.NewRelicTelemetryContext
import app.core.NotificationChecker
import app.core.ResourceStringProvider
import app.featuretoggles.BooleanToggleValueHandler
import app.featuretoggles.FeatureTogglesInitializerImpl
import app.featuretoggles.RemoteFeatureToggles
import app.session.FeatureTogglesPreferences
import app.telemetry.AnalyticsModule
import newrelic.NewRelicWrapper
import ro.weldanix.analytics.api.AnalyticsConfig
import ro.weldanix.analytics.api.AnalyticsInstaller
import ro.weldanix.base.event_bus.ResolveLocationEventBus
import ro.weldanix.base.use_cases.SetOrderInForegroundUseCase_Factory
import android.app.Service
import com.google.gson.Gson
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.managers.ServiceComponentManager
import ro.weldanix.base.domain.mapper.FCMMessageMapper_Factory
import ro.weldanix.base.helpers.FCMMessageHelper_Factory
import ro.weldanix.services.FirebaseMessagingServiceComponent
import ro.weldanix.services.FirebaseMessagingServiceWrapper
import app.map.state.MapInteractor
import ro.weldanix.base.event_bus.CurrentMainStartDestinationEventBus_Factory
import ro.weldanix.base.event_bus.InitTriggerEventBus_Factory
import com.facebook.login.LoginManager
import ro.weldanix.base.use_cases.LogoutUserUseCase_Factory
import kotlinx.coroutines.Dispatchers
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.base.domain.mapper.AddressMapper
import ro.weldanix.base.domain.mapper.DriverInfoForOrderMapper_Factory
import ro.weldanix.base.domain.mapper.DriverMapper
import ro.weldanix.base.domain.mapper.OrderMapper_Factory
import ro.weldanix.base.domain.mapper.OrderMessageMapper
import ro.weldanix.base.domain.mapper.PaymentMethodMapper
import ro.weldanix.base.domain.mapper.PelbeVioMapper
import ro.weldanix.base.domain.mapper.PreSetFavoriteAddressTypeMapper
import ro.weldanix.base.domain.mapper.RideInfoMapper
import ro.weldanix.base.domain.mapper.TipMapper
import ro.weldanix.base.domain.model.OrderOptionsMapper
import ro.weldanix.base.domain.model.OrderStatusMapper
import ro.weldanix.base.local_data_sources.LocalOrderDataSourceImpl_Factory
import ro.weldanix.base.order_lifecycle.analytics.OrderAnalyticsManager
import ro.weldanix.base.order_lifecycle.analytics.OrderAnalyticsManagerImpl_Factory
import ro.weldanix.base.order_lifecycle.coordinator.OrderPollingCoordinator
import ro.weldanix.base.order_lifecycle.coordinator.OrderPollingCoordinatorImpl_Factory
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandlerImpl_Factory
import ro.weldanix.base.order_lifecycle.sync.OrderStateSynchronizer
import ro.weldanix.base.order_lifecycle.sync.OrderStateSynchronizerImpl_Factory
import ro.weldanix.base.remote_data_sources.RemoteOrderDataSourceImpl_Factory
import ro.weldanix.base.remote_data_sources.RemoteRideInfoDataSourceImpl_Factory
import ro.weldanix.base.repository.order.OrderRepository
import ro.weldanix.base.repository.order.OrderRepositoryImpl_Factory
import ro.weldanix.base.repository.order.PlaceOrderDataModelBuilder_Factory
import ro.weldanix.base.repository.order.PlaceOrderRequestBuilder_Factory
import ro.weldanix.base.repository.ride_info.RideInfoRepository
import ro.weldanix.base.repository.ride_info.RideInfoRepositoryImpl_Factory
import ro.weldanix.base.transformers.AcceptDriverRemainingTimeTransformer_Factory
import ro.weldanix.base.transformers.OrderRemainingTimeTransformer_Factory
import ro.weldanix.base.use_cases.InitUseCase_Factory
import ro.weldanix.base.use_cases.OrderLookupUseCase_Factory
import ro.weldanix.base.use_cases.RestoreOrderUseCase_Factory
import ro.weldanix.base.use_cases.SyraRelUseCase_Factory
import ro.weldanix.base.domain.mapper.UserMapper
import ro.weldanix.base.error_handler.AppErrorHandler
import ro.weldanix.base.event_bus.InvalidSessionListenerImpl
import ro.weldanix.error_handling.AppErrorTransformer
import ro.weldanix.error_handling.JsonApiErrorParser
import ro.weldanix.error_handling.LocalErrorTransformer
import ro.weldanix.error_handling.NetworkErrorMapper
import ro.weldanix.error_handling.ThrowableErrorMapper
import ro.weldanix.base.local_data_sources.LocalUserDataSourceImpl
import ro.weldanix.base.remote_data_sources.RemoteUserDataSourceImpl
import ro.weldanix.base.repository.providers.BaseApiTokenProvider
import ro.weldanix.base.repository.providers.BaseLanguagePreferenceProvider
import ro.weldanix.base.repository.url.BaseUrlProvider
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.base.repository.user.UserRepositoryImpl
import ro.weldanix.networking.api.interceptor.ApiFormatInterceptor
import ro.weldanix.networking.api.interceptor.ApiTokenInterceptor
import ro.weldanix.networking.api.interceptor.LanguageInterceptor
import ro.weldanix.persistance.db.DatabaseCreator

/**
 * The app's component, written by hand in place of the one Hilt would generate. The application
 * creates it; it builds the app's classes, keeps the stateful ones single, and hands them to the
 * activities (through the Hilt runtime's component managers) and to the view models (through
 * Hilt's view-model factory, which `by viewModels` and `hiltViewModel()` use).
 */
class AppContainer(val application: Application) :
    GeneratedComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint,
    DestinationProvider {

    // Storage: the session stores and the database, one each.
    val starDataSessionStore by lazy { StarDataSessionStore(application) }
    /**
     * Built with the single starDataSessionStore and a named private preferences file. Reading
     * sessionManager also creates that store if it does not exist yet.
     */
    val sessionManager by lazy {
        SessionManager(application, application.getSharedPreferences("st.session", Context.MODE_PRIVATE), starDataSessionStore)
    }
    val orderPreferences by lazy { OrderPreferences(application) }
    /**
     * The database is opened on the first read by any DAO user, such as the user, driver, order or
     * message data sources.
     */
    val database by lazy { DatabaseCreator(application).weldaNixDatabase }
    /**
     * Also returned as the DestinationProvider result through getDestination.
     */
    val localeManager by lazy { LocaleManager(sessionManager) }
    val networkStateInteractor by lazy { NetworkStateInteractor(application) }

    // Network: one OkHttp client; a Retrofit and a service per API, at BaseUrlProvider's URLs.
    val urlProvider by lazy { BaseUrlProvider(sessionManager) }
    /**
     * One client serves every API service. The format, token and language interceptors are passed
     * in that order, and the token and language take their values from sessionManager through
     * their providers.
     */
    private val okHttpClient by lazy {
        ApiServiceProvider.provideApiClient(
            ApiFormatInterceptor(),
            ApiTokenInterceptor(BaseApiTokenProvider(sessionManager)),
            LanguageInterceptor(BaseLanguagePreferenceProvider(sessionManager)),
        )
    }
    /**
     * Shared by userRepository and phoneVerificationRepository.
     */
    private val userService by lazy {
        ApiServiceProvider.provideUserService(ApiServiceProvider.provideUserRetrofit(urlProvider, okHttpClient))
    }

    // Errors: API, network and local failures become the AppError the screens show; an invalid
    // session reported by the API goes to the one listener.
    val invalidSessionListener by lazy { InvalidSessionListenerImpl() }
    /**
     * Failures pass through ThrowableErrorMapper, which holds a JSON API parser, a network mapper
     * and a local transformer. Only the JSON parser is given invalidSessionListener, so in this
     * graph only that path can report an invalid session.
     */
    val appErrorHandler: AppErrorHandler by lazy {
        ThrowableErrorMapper(
            JsonApiErrorParser(AppErrorTransformer(), invalidSessionListener),
            NetworkErrorMapper(),
            LocalErrorTransformer(AppErrorTransformer()),
        )
    }

    // Repositories.
    val userRepository: UserRepository by lazy {
        // FirebaseMessaging.getInstance() runs when this is first read, so the default Firebase
        // app must already exist by then.
        UserRepositoryImpl(
            application,
            RemoteUserDataSourceImpl(userService, FirebaseMessaging.getInstance()),
            LocalUserDataSourceImpl(UserMapper(), database.userDao(), sessionManager),
            appErrorHandler,
            UserMapper(),
            starDataSessionStore,
        )
    }

    // Analytics and the results that screens hand back to each other, one each.
    private val analyticsHub by lazy { AnalyticsHub(application) }
    /**
     * analyticsGateway and analyticsInstaller share this one dispatcher and the one analyticsHub.
     */
    private val eventDispatcher by lazy { EventDispatcher() }
    val analyticsGateway: AnalyticsGateway by lazy { AnalyticsGatewayImpl(eventDispatcher, analyticsHub) }
    /**
     * The installer receives this same bus twice: directly, and wrapped by
     * provideTelemetryObservers.
     */
    internal val telemetryEventBus by lazy { AnalyticsModule.provideContextEventObserver(NewRelicTelemetryContext(NewRelicWrapper())) }
    /**
     * Built only when start is first called through the wrapper in analyticsLifecycleObserver.
     */
    private val analyticsInstaller by lazy {
        AnalyticsInstallerImpl(
            analyticsHub,
            eventDispatcher,
            telemetryEventBus,
            AnalyticsModule.provideAnalyticsTelemetryObserver(FirebaseAnalyticsContext(AnalyticsModule.provideFirebaseAnalytics())),
            AnalyticsModule.provideTelemetryObservers(telemetryEventBus),
        )
    }
    /**
     * One instance, shared with analyticsLifecycleObserver.
     */
    val resolveLocationEventBus by lazy { ResolveLocationEventBus() }
    val pendingResultStore by lazy { PendingResultStore() }
    val mapInteractor by lazy { MapInteractor() }
    /**
     * Both event buses come from their factories' newInstance and keep one instance for the
     * container's lifetime.
     */
    val currentMainStartDestinationEventBus by lazy { CurrentMainStartDestinationEventBus_Factory.newInstance() }
    val initTriggerEventBus by lazy { InitTriggerEventBus_Factory.newInstance() }
    /**
     * Built from the user and order repositories, both session stores, and
     * LoginManager.getInstance(), which runs when this is first read.
     */
    val logoutUserUseCase by lazy {
        LogoutUserUseCase_Factory.newInstance(userRepository, orderRepository, sessionManager, starDataSessionStore, LoginManager.getInstance())
    }

    // Repositories and data sources of the data layer.
    private fun <T> dataService(
        retrofit: (app.provider.UrlProvider, okhttp3.OkHttpClient) -> retrofit2.Retrofit,
        service: (retrofit2.Retrofit) -> T,
    ): T = service(retrofit(urlProvider, okHttpClient))
    /**
     * Example: addressService becomes provideAddressService(provideAddressRetrofit(urlProvider,
     * okHttpClient)). Each API gets its own Retrofit, but all share the one client and URL
     * provider.
     */
    private val addressService by lazy { dataService(ApiServiceProvider::provideAddressRetrofit, ApiServiceProvider::provideAddressService) }
    private val placesServices by lazy { dataService(ApiServiceProvider::providePlacesRetrofit, ApiServiceProvider::providePlacesServices) }
    private val paymentsService by lazy { dataService(ApiServiceProvider::providePaymentsRetrofit, ApiServiceProvider::providePaymentsService) }
    private val retryPaymentsService by lazy { dataService(ApiServiceProvider::provideRetryPaymentsRetrofit, ApiServiceProvider::provideRetryPaymentsService) }
    private val deviceInfoService by lazy { dataService(ApiServiceProvider::provideDeviceInfoRetrofit, ApiServiceProvider::provideDeviceInfoService) }
    private val phoneVerificationService by lazy {
        dataService(ApiServiceProvider::providePhoneVerificationRetrofit, ApiServiceProvider::providePhoneVerificationService)
    }
    private val driverService by lazy { dataService(ApiServiceProvider::provideDriverRetrofit, ApiServiceProvider::provideDriverService) }
    /**
     * Read by device info, order analytics and start-up analytics, so they all use one
     * build-config source.
     */
    val baseBuildConfigDataProvider: ro.weldanix.base.repository.buildconfig.BaseBuildConfigDataProvider by lazy {
        ro.weldanix.base.repository.buildconfig.PackageBuildConfigDataProvider(application)
    }
    /**
     * The remote source gets the address and places services, a Geocoder on the application
     * context, and an address mapper with its preset-type mapper.
     */
    val addressRepository: ro.weldanix.base.repository.address.AddressRepository by lazy {
        ro.weldanix.base.repository.address.AddressRepositoryImpl_Factory.newInstance(
            ro.weldanix.base.remote_data_sources.RemoteAddressDataSourceImpl_Factory.newInstance(
                addressService,
                placesServices,
                android.location.Geocoder(application),
                ro.weldanix.base.domain.mapper.AddressMapper(ro.weldanix.base.domain.mapper.PreSetFavoriteAddressTypeMapper()),
                ro.weldanix.base.domain.mapper.SearchPlaceMapper(),
            ),
            sessionManager,
            appErrorHandler,
        )
    }
    /**
     * Payments and retried payments use separate services and data sources but one error handler.
     */
    val paymentsRepository: ro.weldanix.base.repository.payments.PaymentsRepository by lazy {
        ro.weldanix.base.repository.payments.PaymentsRepositoryImpl_Factory.newInstance(
            ro.weldanix.base.remote_data_sources.RemotePaymentsDataSourceImpl_Factory.newInstance(
                paymentsService,
                ro.weldanix.base.domain.mapper.PaymentMethodMapper(),
                ro.weldanix.base.domain.mapper.TipMapper(),
            ),
            ro.weldanix.base.remote_data_sources.RemoteRetryPaymentsDataSourceImpl_Factory.newInstance(
                retryPaymentsService,
                ro.weldanix.base.domain.mapper.RetryPaymentsStatusCodeMapper(),
            ),
            appErrorHandler,
        )
    }
    /** The concrete class too: InitRepositoryImpl reads the device values through it. */
    private val deviceInfoRepositoryImpl by lazy {
        ro.weldanix.base.repository.deviceinfo.DeviceInfoRepositoryImpl(
            ro.weldanix.base.local_data_sources.LocalDeviceInfoDataSourceImpl_Factory.newInstance(
                application, baseBuildConfigDataProvider, starDataSessionStore, orderPreferences,
            ),
            ro.weldanix.base.remote_data_sources.RemoteDeviceInfoDataSourceImpl_Factory.newInstance(deviceInfoService),
            ro.weldanix.base.domain.mapper.ClientAppSettingsMapper(),
            appErrorHandler,
        )
    }
    /**
     * The same object as deviceInfoRepositoryImpl, so the push service and initRepository work
     * with one repository.
     */
    val deviceInfoRepository: ro.weldanix.base.repository.deviceinfo.DeviceInfoRepository by lazy { deviceInfoRepositoryImpl }
    private val initService by lazy { dataService(ApiServiceProvider::provideInitRetrofit, ApiServiceProvider::provideInitService) }
    /**
     * Shares orderMapper with orderRepository, and deviceInfoRepositoryImpl with
     * deviceInfoRepository.
     */
    val initRepository: ro.weldanix.base.repository.init.InitRepository by lazy {
        ro.weldanix.base.repository.init.InitRepositoryImpl(
            ro.weldanix.base.remote_data_sources.RemoteInitDataSourceImpl_Factory.newInstance(
                initService,
                ro.weldanix.base.domain.mapper.InitMapper_Factory.newInstance(
                    ro.weldanix.base.domain.mapper.CampaignMapper_Factory.newInstance(urlProvider),
                    ro.weldanix.base.domain.mapper.PastOrderDataMapper_Factory.newInstance(
                        ro.weldanix.base.domain.model.OrderStatusMapper(), ro.weldanix.base.domain.mapper.DriverMapper(),
                    ),
                    orderMapper,
                ),
            ),
            deviceInfoRepositoryImpl,
            appErrorHandler,
        )
    }
    /**
     * Location comes through the fused provider client and the location request from
     * RepositoryModule, with starDataSessionStore passed alongside.
     */
    val locationRepository: ro.weldanix.base.repository.location.LocationRepository by lazy {
        ro.weldanix.base.repository.location.LocationRepositoryImpl(
            ro.weldanix.base.repository.location.FusedLocationProviderWrapper(
                application,
                ro.weldanix.base.di.RepositoryModule.provideFusedLocationProviderClient(application),
                ro.weldanix.base.di.RepositoryModule.provideLocationRequest(),
            ),
            ro.weldanix.base.domain.mapper.LocationPreferenceMapper(),
            starDataSessionStore,
        )
    }
    /**
     * Uses both the phone-verification service and the user service.
     */
    val phoneVerificationRepository: ro.weldanix.base.repository.PhoneVerificationRepository by lazy {
        ro.weldanix.base.repository.PhoneVerificationRepositoryImpl_Factory.newInstance(
            ro.weldanix.base.remote_data_sources.RemotePhoneVerificationDataSourceImpl_Factory.newInstance(
                phoneVerificationService, userService,
            ),
            starDataSessionStore,
        )
    }
    /**
     * Driver data comes from the driver API and from the database's driver DAO.
     */
    val driverRepository: ro.weldanix.base.repository.driver.DriverRepository by lazy {
        ro.weldanix.base.repository.driver.DriverRepositoryImpl(
            ro.weldanix.base.remote_data_sources.RemoteDriverDataSourceImpl(driverService),
            ro.weldanix.base.local_data_sources.LocalDriverDataSourceImpl(database.driverDao()),
            ro.weldanix.base.domain.mapper.DriverMapper(),
        )
    }
    val orderMessagesRepository: ro.weldanix.base.repository.OrderMessagesRepository by lazy {
        ro.weldanix.base.repository.OrderMessagesRepositoryImpl_Factory.newInstance(
            ro.weldanix.base.local_data_sources.LocalOrderMessagesDataSourceImpl(
                database.orderMessagesDao(), ro.weldanix.base.domain.mapper.OrderMessageMapper(),
            ),
        )
    }

    // Order lifecycle: polling, order state and its repositories.
    private val orderService by lazy {
        // Built the same way dataService builds the others: its own Retrofit on the shared client
        // and URL provider.
        ApiServiceProvider.provideOrderService(ApiServiceProvider.provideOrderRetrofit(urlProvider, okHttpClient))
    }
    private val rideInfoService by lazy {
        ApiServiceProvider.provideRideInfoService(ApiServiceProvider.provideRideInfoRetrofit(urlProvider, okHttpClient))
    }
    /**
     * One mapper instance shared by the local and remote order sources and by the init mapper.
     */
    val orderMapper by lazy {
        OrderMapper_Factory.newInstance(
            AddressMapper(PreSetFavoriteAddressTypeMapper()), OrderStatusMapper(), PaymentMethodMapper(), TipMapper(),
            DriverMapper(), RideInfoMapper(), OrderOptionsMapper(),
        )
    }
    /**
     * The same builder is given to orderLifecycleHandler.
     */
    val placeOrderDataModelBuilder by lazy { PlaceOrderDataModelBuilder_Factory.newInstance(PelbeVioMapper()) }
    val rideInfoRepository: RideInfoRepository by lazy {
        RideInfoRepositoryImpl_Factory.newInstance(
            RemoteRideInfoDataSourceImpl_Factory.newInstance(rideInfoService, RideInfoMapper()),
            appErrorHandler,
        )
    }
    /**
     * The central order object. It is read by the use cases, the push service, log-out, start-up
     * analytics and the lifecycle handler, and it is given Dispatchers.Default.
     */
    val orderRepository: OrderRepository by lazy {
        OrderRepositoryImpl_Factory.newInstance(
            LocalOrderDataSourceImpl_Factory.newInstance(database.orderDao(), orderMapper, DriverMapper(), OrderStatusMapper()),
            RemoteOrderDataSourceImpl_Factory.newInstance(
                orderService, orderMapper, DriverInfoForOrderMapper_Factory.newInstance(OrderMessageMapper()),
            ),
            starDataSessionStore,
            orderPreferences,
            driverRepository,
            userRepository,
            orderMessagesRepository,
            placeOrderDataModelBuilder,
            PlaceOrderRequestBuilder_Factory.newInstance(PaymentMethodMapper(), OrderOptionsMapper()),
            appErrorHandler,
            Dispatchers.Default,
        )
    }
    /**
     * Shares analyticsGateway and the build-config provider with start-up analytics.
     */
    val orderAnalyticsManager: OrderAnalyticsManager by lazy {
        OrderAnalyticsManagerImpl_Factory.newInstance(analyticsGateway, baseBuildConfigDataProvider)
    }
    /**
     * Both use cases share orderRepository and analyticsGateway, and the coordinator is given
     * Dispatchers.Default.
     */
    val orderPollingCoordinator: OrderPollingCoordinator by lazy {
        OrderPollingCoordinatorImpl_Factory.newInstance(
            SyraRelUseCase_Factory.newInstance(driverRepository, orderRepository, analyticsGateway),
            OrderLookupUseCase_Factory.newInstance(orderRepository, analyticsGateway),
            analyticsGateway,
            Dispatchers.Default,
        )
    }
    /**
     * InitUseCase is given Dispatchers.IO, and both remaining-time transformers read
     * orderPreferences.
     */
    val orderStateSynchronizer: OrderStateSynchronizer by lazy {
        OrderStateSynchronizerImpl_Factory.newInstance(
            InitUseCase_Factory.newInstance(
                initRepository,
                OrderRemainingTimeTransformer_Factory.newInstance(orderPreferences),
                AcceptDriverRemainingTimeTransformer_Factory.newInstance(orderPreferences),
                Dispatchers.IO,
            ),
            RestoreOrderUseCase_Factory.newInstance(orderRepository, rideInfoRepository),
            orderRepository,
            analyticsGateway,
        )
    }
    /**
     * Depends on every order-lifecycle piece above, so its first read builds any of them not yet
     * built.
     */
    val orderLifecycleHandler: OrderLifecycleHandler by lazy {
        OrderLifecycleHandlerImpl_Factory.newInstance(
            placeOrderDataModelBuilder, orderRepository, userRepository, orderPollingCoordinator,
            orderStateSynchronizer, orderAnalyticsManager, analyticsGateway,
        )
    }

    /**
     * Returns the one LocaleManager, which is built from sessionManager.
     */
    override fun getDestination(): LocaleManager = localeManager

    fun inject(app: WeldaNixApp) {
        // The start-up work is built when the process starts, not with the application, so a test
        // can point the API at its stand-in first.
        app.appDependenciesStarted = OrderSelectedAction(listOf(
            object : AppLifecycleHook {
                // Each call reads analyticsLifecycleObserver, so the observer and everything it
                // takes are built at the first onCreate, not inside inject.
                override fun onCreate(owner: LifecycleOwner) = analyticsLifecycleObserver.onCreate(owner)
                override fun onResume(owner: LifecycleOwner) = analyticsLifecycleObserver.onResume(owner)
                override fun onPause(owner: LifecycleOwner) = analyticsLifecycleObserver.onPause(owner)
            },
        ))
    }

    /**
     * Gets its own ResourceStringProvider, and the feature toggles get a second one; both wrap the
     * application.
     */
    private val analyticsLifecycleObserver by lazy {
        AnalyticsLifecycleObserver(
            application,
            // Built when started: the observer initialises Firebase first.
            object : AnalyticsInstaller {
                override suspend fun start(config: AnalyticsConfig) = analyticsInstaller.start(config)
            },
            analyticsGateway,
            ResourceStringProvider(application),
            SetOrderInForegroundUseCase_Factory.newInstance(orderRepository, Dispatchers.Default),
            resolveLocationEventBus,
            NotificationChecker(application),
            baseBuildConfigDataProvider,
            sessionManager,
            FeatureTogglesInitializerImpl(
                RemoteFeatureToggles(
                    FeatureTogglesPreferences(application),
                    BooleanToggleValueHandler(),
                    ResourceStringProvider(application),
                    baseBuildConfigDataProvider,
                )
            ),
        )
    }

    /** The view models that the factory builds, by class, from the screen's SavedStateHandle. */
    private val viewModels: Map<Class<*>, (SavedStateHandle) -> ViewModel> by lazy {
        // The maps are joined with +, so if two groups list the same class, the later group's
        // creator wins. For example, an order entry would replace a home entry.
        authViewModels() + homeViewModels() + addressViewModels() +
            orderViewModels() + accountViewModels()
    }

    /** The assisted view models' factories, by view-model class. */
    private val assistedFactories: Map<Class<*>, Any> by lazy {
        // Joined the same way, so a later group's factory replaces an earlier one for a shared
        // class.
        authAssistedFactories() + addressAssistedFactories() + orderAssistedFactories() + accountAssistedFactories()
    }

    private val viewModelKeys: Map<Class<*>, Boolean> by lazy {
        // Plain view models map to false and assisted ones to true. Because of +, a class present
        // in both maps ends up true.
        viewModels.keys.associateWith { false } + assistedFactories.keys.associateWith { true }
    }

    /**
     * The service argument is ignored. Every build returns a new ServiceComponentImpl, which still
     * hands out the container's shared objects.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder = object : ServiceComponentBuilder {
        override fun service(service: Service) = this
        override fun build(): ServiceComponent = ServiceComponentImpl()
    }

    /** The push service's component: it gives the service its fields. */
    inner class ServiceComponentImpl : ServiceComponent, GeneratedComponent, FirebaseMessagingServiceComponent {
        /**
         * The fields are assigned directly, so the service must call inject before reading them.
         */
        override fun inject(service: FirebaseMessagingServiceWrapper) {
            service.starDataStore = starDataSessionStore
            // Only the message helper is new on each injection, with its own Gson and mapper; the
            // other fields are the container's single instances.
            service.fcmMessageHelper = FCMMessageHelper_Factory.newInstance(Gson(), FCMMessageMapper_Factory.newInstance())
            service.orderRepository = orderRepository
            service.deviceInfoRepository = deviceInfoRepository
            service.analyticsGateway = analyticsGateway
        }
    }

    /**
     * The holder is ignored, and each build gives a new RetainedComponent.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        object : ActivityRetainedComponentBuilder {
            override fun savedStateHandleHolder(holder: SavedStateHandleHolder) = this
            override fun build(): ActivityRetainedComponent = RetainedComponent()
        }

    inner class RetainedComponent :
        ActivityRetainedComponent,
        GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {
        /**
         * One lifecycle per retained component, returned by getActivityRetainedLifecycle.
         */
        private val lifecycle = RetainedLifecycleImpl()

        override fun getActivityRetainedLifecycle() = lifecycle

        override fun activityComponentBuilder(): ActivityComponentBuilder = object : ActivityComponentBuilder {
            // build must follow activity(); otherwise reading this lateinit field throws
            // UninitializedPropertyAccessException.
            private lateinit var activity: Activity
            override fun activity(activity: Activity) = apply { this.activity = activity }
            override fun build(): ActivityComponent = ActivityComponentImpl(activity)
        }
    }

    /** One activity's component: it injects the activity and creates its view-model factory. */
    inner class ActivityComponentImpl(private val activity: Activity) :
        ActivityComponent,
        GeneratedComponent,
        DefaultViewModelFactories.ActivityEntryPoint,
        HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
        CampaignComponent,
        PromptToUpdateComponent,
        MainComponent,
        AuthenticationOptionsComponent,
        OrderReviewComponent,
        ReportAbuseComponent,
        SearchComponent,
        ProfileComponent,
        LocationRationaleComponent {

        override fun inject(activity: MainActivity) {
            // Among the activities here, MainActivity alone gets a field: the shared
            // analyticsGateway.
            activity.analyticsGateway = analyticsGateway
        }

        // These activities have no injected fields.
        override fun inject(activity: CampaignActivity) = Unit
        override fun inject(activity: PromptToUpdateActivity) = Unit
        override fun inject(activity: AuthenticationActivity) = Unit
        override fun inject(activity: OrderReviewActivity) = Unit
        override fun inject(activity: ReportAbuseActivity) = Unit
        override fun inject(activity: SearchActivity) = Unit
        override fun inject(activity: ProfileActivity) = Unit
        override fun inject(activity: LocationRationaleActivity) = Unit

        /**
         * The factory gets the same keys that getViewModelKeys returns, together with a view-model
         * component builder.
         */
        override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
            DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(this@AppContainer.viewModelKeys, viewModelComponentBuilder)

        override fun getViewModelKeys(): Map<Class<*>, Boolean> = this@AppContainer.viewModelKeys

        override fun getViewModelComponentBuilder(): ViewModelComponentBuilder = object : ViewModelComponentBuilder {
            // savedStateHandle must be called before build, or reading this lateinit field throws.
            // The lifecycle passed to viewModelLifecycle is ignored.
            private lateinit var handle: SavedStateHandle
            override fun savedStateHandle(handle: SavedStateHandle) = apply { this.handle = handle }
            override fun viewModelLifecycle(lifecycle: ViewModelLifecycle) = this
            override fun build(): ViewModelComponent = ViewModelComponentImpl(handle)
        }
    }

    inner class ViewModelComponentImpl(private val handle: SavedStateHandle) :
        ViewModelComponent,
        GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
        /**
         * Each Provider calls its creator with this component's handle on every get. A view model
         * is therefore built only when asked for, and a second get makes a new instance.
         */
        override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> =
            viewModels.mapValues { (_, create) -> Provider { create(handle) } }

        /**
         * The assisted factories are the container's shared map; they do not receive this handle.
         */
        override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = assistedFactories
    }
}
