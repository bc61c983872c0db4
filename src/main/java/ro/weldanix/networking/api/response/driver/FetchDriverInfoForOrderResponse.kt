/*
 * Specializes BaseResponse with a DriverInfoForOrder payload, so data is read as that type; the
 * four envelope arguments go to the base as given, and none of them has a default.
 */
package ro.weldanix.networking.api.response.driver

import ro.weldanix.networking.api.model.DriverInfoForOrder
import ro.weldanix.networking.api.response.BaseResponse

class FetchDriverInfoForOrderResponse(status: Boolean,
                                      message: List<String>,
                                      humanMessage: List<String>,
                                      totalTime: String,
                                      data: DriverInfoForOrder) : BaseResponse<DriverInfoForOrder>(status, message, humanMessage, totalTime, data)
