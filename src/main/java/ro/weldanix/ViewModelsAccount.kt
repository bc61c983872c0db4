package ro.weldanix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

// The profile, payments, history, drivers, support and legal screens' view models, as AppContainer hands them to the view-model factory.
internal fun AppContainer.accountViewModels(): Map<Class<*>, (SavedStateHandle) -> ViewModel> = mapOf()

internal fun AppContainer.accountAssistedFactories(): Map<Class<*>, Any> = mapOf()
