package ro.weldanix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.location.permission.LocationPermissionViewModel
import app.location.ui.WhereToViewModel
import app.main.MainViewModel
import ro.weldanix.base.transformers.UiAddressTransformer_Factory

// The splash, main screen, where-to and location rationale view models, as AppContainer hands them to the view-model factory.
internal fun AppContainer.homeViewModels(): Map<Class<*>, (SavedStateHandle) -> ViewModel> = mapOf(
    LocationPermissionViewModel::class.java to { _ -> LocationPermissionViewModel(locationRepository, networkStateInteractor) },
    MainViewModel::class.java to { _ ->
        MainViewModel(
            orderRepository, userRepository, locationRepository, deviceInfoRepository, starDataSessionStore, logoutUserUseCase,
            orderLifecycleHandler, networkStateInteractor, placeOrderDataModelBuilder, pendingResultStore, initTriggerEventBus,
            invalidSessionListener, currentMainStartDestinationEventBus, mapInteractor, analyticsGateway, orderAnalyticsManager,
        )
    },
    WhereToViewModel::class.java to { _ ->
        WhereToViewModel(
            placeOrderDataModelBuilder, orderLifecycleHandler, addressRepository, mapInteractor, pendingResultStore,
            UiAddressTransformer_Factory.newInstance(), orderRepository, locationRepository, currentMainStartDestinationEventBus,
            resolveLocationEventBus, analyticsGateway,
        )
    },
)
