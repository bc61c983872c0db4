package ro.weldanix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

// The sign-in screens' view models, as AppContainer hands them to the view-model factory.
internal fun AppContainer.authViewModels(): Map<Class<*>, (SavedStateHandle) -> ViewModel> = mapOf()

internal fun AppContainer.authAssistedFactories(): Map<Class<*>, Any> = mapOf()
