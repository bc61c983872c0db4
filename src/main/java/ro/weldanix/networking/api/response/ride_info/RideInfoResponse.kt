/*
 * Holds a RideInfo payload in the shared BaseResponse envelope, forwarding every constructor
 * argument unchanged to it.
 */
package ro.weldanix.networking.api.response.ride_info

import ro.weldanix.networking.api.model.RideInfo
import ro.weldanix.networking.api.response.BaseResponse

class RideInfoResponse(success: Boolean, message: List<String>, humanMessage: List<String>, totalTime: String, data: RideInfo): BaseResponse<RideInfo>(success, message, humanMessage, totalTime, data)
