/*
 * Contract describing this device and app install through read-only properties, plus suspend calls
 * that obtain the push token and sync device info and app settings.
 */
package ro.weldanix.base.repository.deviceinfo

interface DeviceInfoRepository {
    val deviceUserType: Int
    val deviceOSType: Int
    val mobileOSType: Int
    val deviceAppVersionCode: Int
    val deviceAppVersionName: String
    val deviceDisplaySize: Float
    val deviceId: String
    val deviceLocale: String
    val deviceManufacturer: String
    val deviceManufacturerAndModelName: String
    val deviceOSName: String
    val deviceOSVersion: String
    val deviceScreenInfo: String
    val deviceScreenWidth: Int
    val deviceType: String
    val deviceVersion: Int

    suspend fun getPushToken(): String

    suspend fun syncAppSettings()

    suspend fun syncDeviceInfo()
}
