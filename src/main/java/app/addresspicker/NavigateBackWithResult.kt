package app.addresspicker

import ro.weldanix.base.domain.model.Address

/**
 * Navigate-back result carrying the confirmed [Address] for the given itinerary step.
 */
data class NavigateBackWithResult(
    val address: Address,
    val itineraryStepIndex: Int,
) : PickerEffect()
