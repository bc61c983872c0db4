package ro.weldanix.networking.api.request.deviceinfo

import com.google.gson.annotations.SerializedName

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
    @SerializedName("version_name") val deviceVersionName: String,
    @SerializedName("device_diag") val deviceDiagonal: Float,
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("device_manufacturer") val deviceManufacturer: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("device_uuid") val deviceUUID: String,
    @SerializedName("device_screen_info") val deviceScreenInfo: String,
    @SerializedName("os_type") val deviceOSType: Int,
    @SerializedName("version_code") val deviceVersionCode: Int,
    @SerializedName("os_version") val deviceOSVersion: String,
    @SerializedName("VERSION") val deviceVersion: Int,
    @SerializedName("device_reg_id") val deviceRegId: String,
    @SerializedName("user_type") val deviceUserType: Int,
)
