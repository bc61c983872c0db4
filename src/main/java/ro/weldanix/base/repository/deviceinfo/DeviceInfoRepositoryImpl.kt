/*
 * Reads device and app details from the local data source and sends them to the backend. It also
 * fetches remote app settings, maps them and stores them locally. Both sync methods catch any
 * Exception and throw whatever the app error handler returns for it, so callers never see the raw
 * exception.
 */
package ro.weldanix.base.repository.deviceinfo

import android.annotation.SuppressLint
import ro.weldanix.base.error_handler.AppErrorHandler
import ro.weldanix.base.domain.mapper.ClientAppSettingsMapper
import ro.weldanix.base.local_data_sources.LocalDeviceInfoDataSource
import ro.weldanix.base.remote_data_sources.RemoteDeviceInfoDataSource

class DeviceInfoRepositoryImpl(
    private val localDeviceInfoDataSource: LocalDeviceInfoDataSource,
    private val remoteDeviceInfoDataSource: RemoteDeviceInfoDataSource,
    private val clientAppSettingsMapper: ClientAppSettingsMapper,
    private val appErrorHandler: AppErrorHandler
) : DeviceInfoRepository {
    // These three are read once at construction; the rest are read on every access.
    override val deviceUserType: Int = localDeviceInfoDataSource.getDeviceUserType()
    override val deviceOSType: Int = localDeviceInfoDataSource.getDeviceOSType()
    override val mobileOSType: Int = localDeviceInfoDataSource.getMobileOSType()
    override val deviceAppVersionCode: Int
        get() = localDeviceInfoDataSource.getDeviceAppVersionCode()
    override val deviceAppVersionName: String
        get() = localDeviceInfoDataSource.getDeviceAppVersionName()
    override val deviceDisplaySize: Float
        get() = localDeviceInfoDataSource.getDeviceDisplaySize()

    /**
     * The annotation targets the getter and silences Android lint's HardwareIds warning for
     * reading a hardware-based identifier.
     */
    @get:SuppressLint("HardwareIds")
    override val deviceId: String
        get() = localDeviceInfoDataSource.getDeviceId()
    override val deviceLocale: String
        get() = localDeviceInfoDataSource.getDeviceLocale()
    override val deviceManufacturer: String
        get() = localDeviceInfoDataSource.getDeviceManufacturer()
    override val deviceManufacturerAndModelName: String
        get() = localDeviceInfoDataSource.getDeviceManufacturerAndModelName()
    override val deviceOSName: String
        get() = localDeviceInfoDataSource.getDeviceOSName()
    override val deviceOSVersion: String
        get() = localDeviceInfoDataSource.getDeviceOSVersion()
    override val deviceScreenInfo: String
        get() = localDeviceInfoDataSource.getDeviceScreenInfo()
    override val deviceScreenWidth: Int
        get() = localDeviceInfoDataSource.getDeviceScreenWidth()
    override val deviceType: String
        get() = localDeviceInfoDataSource.getDeviceType()
    override val deviceVersion: Int
        get() = localDeviceInfoDataSource.getDeviceVersion()

    /**
     * This is a suspend function rather than a property, because Kotlin getters cannot suspend.
     * syncDeviceInfo awaits it while it builds its arguments.
     */
    override suspend fun getPushToken(): String = localDeviceInfoDataSource.getPushToken()

    override suspend fun syncAppSettings() {
        try {
            // run makes the remote response the receiver, so this inside the block is the response
            // passed to the mapper, not the repository.
            remoteDeviceInfoDataSource.syncAppSettings().run {
                val clientAppSettings = clientAppSettingsMapper.map(this)
                // Storing happens only after the fetch and the mapping both succeed. A failure in
                // either skips the store and reaches the catch.
                localDeviceInfoDataSource.storeClientAppSettings(clientAppSettings)
            }
        } catch (e: Exception) {
            // Only Exception is caught, so Errors propagate unchanged. The handler's return value
            // is what gets thrown.
            throw appErrorHandler(e)
        }
    }

    override suspend fun syncDeviceInfo() {
        try {
            // Getter-backed properties are evaluated here at call time, so app version,
            // locale-free screen and OS values reflect the moment of sync. The push token fetch
            // also runs inside the try, so its failures are handled too.
            remoteDeviceInfoDataSource.syncDeviceInfo(
                deviceOSName = this.deviceOSName,
                deviceDisplaySize = this.deviceDisplaySize,
                deviceType = this.deviceType,
                deviceManufacturer = this.deviceManufacturer,
                deviceManufacturerAndModelName = this.deviceManufacturerAndModelName,
                deviceId = this.deviceId,
                deviceScreenInfo = this.deviceScreenInfo,
                deviceOSType = this.deviceOSType,
                deviceAppVersionCode = this.deviceAppVersionCode,
                deviceOSVersion = this.deviceOSVersion,
                deviceVersion = this.deviceVersion,
                pushToken = this.getPushToken(),
                phoneUserType = this.deviceUserType
            )
        } catch (e: Exception) {
            // Uses the same wrapping as syncAppSettings, applied to failures from the remote call
            // or from any argument evaluation above.
            throw appErrorHandler(e)
        }
    }
}
