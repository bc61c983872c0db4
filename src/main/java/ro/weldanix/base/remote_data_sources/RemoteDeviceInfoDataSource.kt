/*
 * Syncs app settings down from the server and device info up to it.
 */
package ro.weldanix.base.remote_data_sources



import ro.weldanix.networking.api.model.ClientAppSettings

/**
 * Both calls take a trailing continuation and return Object, following the suspending call shape.
 */
interface RemoteDeviceInfoDataSource {
    /**
     * Returns the networking ClientAppSettings, a different type from the domain ClientAppSettings
     * that LocalDeviceInfoDataSource.storeClientAppSettings takes, so it must be mapped before
     * storing.
     */
    suspend fun syncAppSettings(): ClientAppSettings

    /**
     * Thirteen positional values precede the continuation; several share type String or int, so
     * swapped arguments compile silently.
     */
    suspend fun syncDeviceInfo(deviceOSName: String, deviceDisplaySize: Float, deviceType: String, deviceManufacturer: String, deviceManufacturerAndModelName: String, deviceId: String, deviceScreenInfo: String, deviceOSType: Int, deviceAppVersionCode: Int, deviceOSVersion: String, deviceVersion: Int, pushToken: String, phoneUserType: Int)
}
