/*
 * Specializes BaseResponse with a list of DriversForOrderData, so several entries, or none as an
 * empty list, arrive in data; the envelope fields are forwarded unchanged.
 */
package ro.weldanix.networking.api.response.driver

import ro.weldanix.networking.api.model.DriversForOrderData
import ro.weldanix.networking.api.response.BaseResponse

class FetchDriversForOrderResponse(status: Boolean,
                                   message: List<String>,
                                   humanMessage: List<String>,
                                   totalTime: String,
                                   data: List<DriversForOrderData>) : BaseResponse<List<DriversForOrderData>>(status, message, humanMessage, totalTime, data)
