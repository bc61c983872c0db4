package ro.weldanix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

// The address, search and favourite-location screens' view models, as AppContainer hands them to the view-model factory.
internal fun AppContainer.addressViewModels(): Map<Class<*>, (SavedStateHandle) -> ViewModel> = mapOf()

internal fun AppContainer.addressAssistedFactories(): Map<Class<*>, Any> = mapOf()
