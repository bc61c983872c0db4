/*
 * Gives synchronous device, OS, app-version and screen facts, plus a suspending push-token lookup
 * and a suspending settings store. These getters line up by name and type with the values
 * RemoteDeviceInfoDataSource.syncDeviceInfo and RemoteInitDataSource.init take, so their results
 * can be passed straight through.
 */
package ro.weldanix.base.local_data_sources



import ro.weldanix.base.domain.model.ClientAppSettings

/**
 * Interface for local data source that provides local device info
 */
interface LocalDeviceInfoDataSource {

    fun getDeviceAppVersionCode(): Int

    fun getDeviceAppVersionName(): String

    /**
     * This and getMobileOSType both return Int; nothing here tells them apart.
     */
    fun getDeviceOSType(): Int

    fun getDeviceOSVersion(): String

    fun getDeviceOSName(): String

    /**
     * Suspending call: takes a continuation and returns either the token or a suspension marker,
     * so the result type is Object.
     */
    suspend fun getPushToken(): String

    fun getDeviceId(): String

    fun getDeviceVersion(): Int

    fun getDeviceDisplaySize(): Float

    fun getDeviceScreenWidth(): Int

    fun getDeviceScreenInfo(): String

    fun getDeviceManufacturerAndModelName(): String

    fun getDeviceManufacturer(): String

    fun getMobileOSType(): Int

    fun getDeviceLocale(): String

    fun getDeviceType(): String

    /**
     * Returns Int; syncDeviceInfo names the matching argument phoneUserType.
     */
    fun getDeviceUserType(): Int

    /**
     * Suspending store of client settings; completion goes to the continuation.
     */
    suspend fun storeClientAppSettings(clientAppSettings: ClientAppSettings)
}
