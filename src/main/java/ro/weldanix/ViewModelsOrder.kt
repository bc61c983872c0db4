package ro.weldanix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

// The order, ride, chat, review, feedback, report, campaign and update screens' view models, as AppContainer hands them to the view-model factory.
internal fun AppContainer.orderViewModels(): Map<Class<*>, (SavedStateHandle) -> ViewModel> = mapOf()

internal fun AppContainer.orderAssistedFactories(): Map<Class<*>, Any> = mapOf()
