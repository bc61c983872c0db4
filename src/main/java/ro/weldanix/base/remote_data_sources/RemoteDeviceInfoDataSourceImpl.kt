/*
 * Wraps the two DeviceInfoService calls so that each Retrofit response becomes either a plain
 * result or an HttpException. Both methods follow the same steps: call the service, accept only a
 * 2xx status, unwrap the body, and otherwise throw.
 */
package ro.weldanix.base.remote_data_sources

import retrofit2.HttpException
import ro.weldanix.networking.api.DeviceInfoService
import ro.weldanix.networking.api.model.ClientAppSettings
import ro.weldanix.networking.api.request.deviceinfo.SetDeviceInfoRequest

internal class RemoteDeviceInfoDataSourceImpl(
    private val deviceInfoService: DeviceInfoService
) : RemoteDeviceInfoDataSource {

    override suspend fun syncAppSettings(
    ): ClientAppSettings {
        val appSettingsResponse = deviceInfoService.getClientAppSettings()

        // isSuccessful holds for status codes 200 through 299. A 2xx response with no body makes
        // the !! throw a NullPointerException instead of returning.
        if (appSettingsResponse.isSuccessful) {
            return appSettingsResponse.body()!!.data
        } else {
            throw HttpException(appSettingsResponse)
        }
    }

    override suspend fun syncDeviceInfo(
        deviceId: String,
        batteryLevel: Float,
        model: String,
        manufacturer: String,
        osVersion: String,
        appVersion: String,
        locale: String,
        width: Int,
        height: Int,
        pushToken: String,
        buildNumber: Int,
        carrier: String,
        versionCode: Int
    ) {
        // Arguments are positional, so they bind by the order of SetDeviceInfoRequest's
        // constructor parameters. Swapping two neighbouring String or Int arguments would still
        // compile but would put the values in the wrong fields.
        val setDeviceInfoRequest = SetDeviceInfoRequest(
            deviceId,
            batteryLevel,
            model,
            manufacturer,
            osVersion,
            appVersion,
            locale,
            width,
            height,
            pushToken,
            buildNumber,
            carrier,
            versionCode
        )
        val setDeviceInfoResponse =
            deviceInfoService.setDeviceInfo(setDeviceInfoRequest)

        // The body value is not returned. The !! only makes a 2xx response without a body fail,
        // while any other status becomes an HttpException that carries the response.
        if (setDeviceInfoResponse.isSuccessful) {
            setDeviceInfoResponse.body()!!
        } else {
            throw HttpException(setDeviceInfoResponse)
        }
    }
}
