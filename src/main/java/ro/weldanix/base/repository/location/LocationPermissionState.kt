/*
 * Location permission outcomes that the location repository sets and returns.
 */
package ro.weldanix.base.repository.location

enum class LocationPermissionState {
    None,
    Precise,
    Approximate,
    Refused,
    OptInManual,
}
