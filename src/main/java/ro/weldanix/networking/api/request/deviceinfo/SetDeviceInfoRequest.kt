package ro.weldanix.networking.api.request.deviceinfo

import h4.c_2

/**
 * Request carrying information about the device.
 *
 * @param deviceVersionName Device version name.
 * @param deviceDiagonal Device diagonal.
 * @param deviceType Device type.
 * @param deviceManufacturer Device manufacturer.
 * @param deviceScreenInfo Device screen info.
 * @param deviceName Device name.
 * @param deviceUUID Device UUID.
 * @param deviceOSType Device OS type.
 * @param deviceVersionCode Device version code.
 * @param deviceVersion Version.
 * @param deviceOSVersion Device OS version.
 * @param deviceRegId Device registration ID.
 * @param deviceUserType Device user type.
 */
data class SetDeviceInfoRequest(
    @c_2("version_name") val deviceVersionName: String,
    @c_2("device_diag") val deviceDiagonal: Float,
    @c_2("device_type") val deviceType: String,
    @c_2("device_manufacturer") val deviceManufacturer: String,
    @c_2("device_name") val deviceName: String,
    @c_2("device_uuid") val deviceUUID: String,
    @c_2("device_screen_info") val deviceScreenInfo: String,
    @c_2("os_type") val deviceOSType: Int,
    @c_2("version_code") val deviceVersionCode: Int,
    @c_2("os_version") val deviceOSVersion: String,
    @c_2("VERSION") val deviceVersion: Int,
    @c_2("device_reg_id") val deviceRegId: String,
    @c_2("user_type") val deviceUserType: Int,
)
