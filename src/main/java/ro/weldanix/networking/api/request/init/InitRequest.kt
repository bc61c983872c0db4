package ro.weldanix.networking.api.request.init

import h4.c_2

/**
 * Init request.
 *
 * @param regId Registration ID.
 * @param language Language.
 * @param osType Device OS type.
 */
data class InitRequest(
    @c_2("reg_id") val regId: String,
    @c_2("lng") val language: String,
    @c_2("mobile_os_type") val osType: Int,
)
