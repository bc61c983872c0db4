package app.location.permission

import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each view model event to its navigation callback, one to one.
 */
internal class LocationRationaleEventCollector(
    private val navigateToMain: () -> Unit,
    private val navigateUp: () -> Unit,
) : FlowCollector<LocationAction> {
    override suspend fun emit(value: LocationAction) {
        // The when has no else branch, so as a statement it compiles only while every
        // LocationAction subtype is matched.
        when (value) {
            RationaleShownAction -> navigateToMain()
            RationaleAction -> navigateUp()
        }
    }

}
