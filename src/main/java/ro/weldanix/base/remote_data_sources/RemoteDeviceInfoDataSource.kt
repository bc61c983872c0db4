package ro.weldanix.base.remote_data_sources



import ro.weldanix.networking.api.model.ClientAppSettings

/**
 * Both calls take a trailing continuation and return Object, following the suspending call shape.
 */
interface RemoteDeviceInfoDataSource {
    suspend fun syncAppSettings(): ClientAppSettings

    /**
     * Thirteen positional values precede the continuation; several share type String or int, so
     * swapped arguments compile silently.
     */
    suspend fun syncDeviceInfo(deviceId: String, screenDensity: Float, manufacturer: String, model: String, osVersion: String, appVersion: String, language: String, screenWidth: Int, screenHeight: Int, carrier: String, apiLevel: Int, timezone: String, appVersionCode: Int)
}
