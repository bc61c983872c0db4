/*
 * Binds the BaseResponse envelope to a DriverInfo payload, so data is read as that type, while the
 * four envelope arguments pass through unchanged.
 */
package ro.weldanix.networking.api.response.order

import ro.weldanix.networking.api.model.DriverInfo
import ro.weldanix.networking.api.response.BaseResponse

class AcceptDriverResponse(status: Boolean,
                           message: List<String>,
                           humanMessage: List<String>,
                           totalTime: String,
                           data: DriverInfo) : BaseResponse<DriverInfo>(status, message, humanMessage, totalTime, data)
