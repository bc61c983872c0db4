/*
 * The activity passes itself to inject to receive its dependencies.
 */
package app.location.permission

import ro.weldanix.ui.location_rationale.LocationRationaleActivity

/** Injects the location rationale activity; the app container implements it. */
interface LocationRationaleComponent {
    fun inject(activity: LocationRationaleActivity)
}
