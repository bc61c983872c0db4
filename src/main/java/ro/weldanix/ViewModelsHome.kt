package ro.weldanix

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.location.permission.LocationPermissionViewModel

// The splash, main screen, where-to and location rationale view models, as AppContainer hands them to the view-model factory.
internal fun AppContainer.homeViewModels(): Map<Class<*>, (SavedStateHandle) -> ViewModel> = mapOf(
    LocationPermissionViewModel::class.java to { _ -> LocationPermissionViewModel(locationRepository, networkStateInteractor) },
)
