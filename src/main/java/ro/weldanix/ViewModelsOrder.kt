/*
 * Builds the lookup from view-model class to a factory lambda for the ordering, ride, chat,
 * review, feedback, abuse, campaign and update screens. Each lambda ignores the SavedStateHandle
 * it receives and calls the view model's constructor with AppContainer's repositories, event buses
 * and interactors. Helpers built with a constructor call inside a lambda, such as
 * DensityProvider(application), NotificationSoundPlayerImpl(application) and BearingCalculator(),
 * are created anew on every call, so each view-model instance gets its own. ChatViewModel also
 * gets a SaveUserMessageUseCase built from the same message and user repositories it is given.
 */
package ro.weldanix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.core.DensityProvider
import app.feedback.compose.FeedbackViewModel
import app.geo.BearingCalculator
import app.orderlookup.OrderLookupViewModel
import app.syrarel.SyraRelViewModel
import placeorder.PlaceOrderViewModel
import ro.weldanix.base.NotificationSoundPlayerImpl
import ro.weldanix.base.transformers.UiAddressTransformer_Factory
import app.lifecycle.PromptToUpdateViewModel
import app.reportabuse.ReportAbuseViewModel
import app.ui.campaign.CampaignViewModel
import orderreview.OrderReviewViewModel
import ro.weldanix.base.use_cases.SaveUserMessageUseCase
import ui.chat.ChatViewModel
import ro.weldanix.base.domain.mapper.CampaignMapper

// The order, ride, chat, review, feedback, report, campaign and update screens' view models, as AppContainer hands them to the view-model factory.
internal fun AppContainer.orderViewModels(): Map<Class<*>, (SavedStateHandle) -> ViewModel> = mapOf(
    FeedbackViewModel::class.java to { _ -> FeedbackViewModel(userRepository) },
    PromptToUpdateViewModel::class.java to { _ -> PromptToUpdateViewModel(starDataSessionStore) },
    OrderReviewViewModel::class.java to { _ ->
        OrderReviewViewModel(orderRepository, pendingResultStore, networkStateInteractor)
    },
    ReportAbuseViewModel::class.java to { _ ->
        ReportAbuseViewModel(orderRepository, networkStateInteractor, pendingResultStore)
    },
    ChatViewModel::class.java to { _ ->
        ChatViewModel(orderMessagesRepository, userRepository, orderRepository, SaveUserMessageUseCase(orderMessagesRepository, userRepository))
    },
    PlaceOrderViewModel::class.java to { _ ->
        PlaceOrderViewModel(
            orderLifecycleHandler, placeOrderDataModelBuilder, paymentsRepository, rideInfoRepository, orderRepository,
            mapInteractor, networkStateInteractor, UiAddressTransformer_Factory.newInstance(), pendingResultStore,
            DensityProvider(application), analyticsGateway,
        )
    },
    SyraRelViewModel::class.java to { _ ->
        SyraRelViewModel(
            orderLifecycleHandler, orderRepository, driverRepository, currentMainStartDestinationEventBus, mapInteractor,
            UiAddressTransformer_Factory.newInstance(), NotificationSoundPlayerImpl(application), DensityProvider(application),
            analyticsGateway,
        )
    },
    OrderLookupViewModel::class.java to { _ ->
        OrderLookupViewModel(
            orderLifecycleHandler, orderRepository, orderMessagesRepository, paymentsRepository, initTriggerEventBus,
            currentMainStartDestinationEventBus, NotificationSoundPlayerImpl(application), pendingResultStore, mapInteractor,
            UiAddressTransformer_Factory.newInstance(), BearingCalculator(), DensityProvider(application), analyticsGateway,
        )
    },
    CampaignViewModel::class.java to { _ ->
        CampaignViewModel(networkStateInteractor, pendingResultStore, CampaignMapper(urlProvider))
    },
)

/**
 * mapOf() with no pairs gives an empty read-only map, so every lookup in it returns null.
 */
internal fun AppContainer.orderAssistedFactories(): Map<Class<*>, Any> = mapOf()
