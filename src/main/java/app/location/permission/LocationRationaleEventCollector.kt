package app.location.permission

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each view model event to its navigation callback, one to one.
 */
internal class LocationRationaleEventCollector(
    private val navigateToMain: () -> Unit,
    private val navigateUp: () -> Unit,
) : FlowCollector<LocationRationaleEvent> {
    override suspend fun emit(value: LocationRationaleEvent) {
        // The when has no else branch, so as a statement it compiles only while every
        // LocationRationaleEvent subtype is matched.
        when (value) {
            LocationRationaleEvent.NavigateToMain -> navigateToMain()
            LocationRationaleEvent.NavigateUp -> navigateUp()
        }
    }

}
