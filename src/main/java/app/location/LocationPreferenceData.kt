package app.location

// Stand-in: the stored location permission state, by LocationPermissionState name; null when none is stored.
data class LocationPreferenceData(
    val permissionState: String?
)
