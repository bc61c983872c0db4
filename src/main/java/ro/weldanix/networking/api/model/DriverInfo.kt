package ro.weldanix.networking.api.model

import h4.c_2

/**
 * Wraps a Driver with trip figures. The "age" key maps to acceptDriverElapsedTime and may be null.
 */
data class DriverInfo(
    @c_2("eta") val eta: Int, // estimated time of arrival
    @c_2("driver_response_time") val driverResponseTime: String?,
    @c_2("distance") val distance: Double,
    @c_2("driver") val driver: Driver,
    @c_2("age") val acceptDriverElapsedTime: Int?
)
