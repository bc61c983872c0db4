/*
 * Retrofit contract for reading app settings and uploading device info, both under the init path.
 */
package ro.weldanix.networking.api



import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

import ro.weldanix.networking.api.request.deviceinfo.SetDeviceInfoRequest
import ro.weldanix.networking.api.response.deviceinfo.GetClientAppSettingsResponse

/**
 * Device and settings endpoints; paths resolve relative to the base URL.
 */
interface DeviceInfoService {

    /**
     * The only GET here; the settings come back parsed as GetClientAppSettingsResponse inside the
     * raw Response.
     */
    @GET("init/get-client-app-settings")
    suspend fun getClientAppSettings(): Response<GetClientAppSettingsResponse>

    /**
     * A Unit body means the reply content is not read; callers should check only the Response
     * status.
     */
    @POST("init/set-device-info")
    suspend fun setDeviceInfo(@Body setDeviceInfoRequest: SetDeviceInfoRequest): Response<Unit>

    /**
     * INIT equals the paths' first segment, but the annotations write that segment out literally.
     */
    companion object {
        const val INIT: String = "init"
    }
}
