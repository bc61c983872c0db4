/*
 * Types the shared BaseResponse envelope with a ClientAppSettings payload and forwards all five
 * arguments unchanged; here message is non-null, and humanMessage and totalTime have no defaults.
 */
package ro.weldanix.networking.api.response.deviceinfo

import ro.weldanix.networking.api.model.ClientAppSettings
import ro.weldanix.networking.api.response.BaseResponse

class GetClientAppSettingsResponse(status: Boolean,
                                   message: List<String>,
                                   humanMessage: List<String>,
                                   totalTime: String,
                                   data: ClientAppSettings) : BaseResponse<ClientAppSettings>(status, message, humanMessage, totalTime, data)
