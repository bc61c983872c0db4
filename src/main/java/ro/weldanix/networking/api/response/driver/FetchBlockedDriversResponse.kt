/*
 * Binds the BaseResponse envelope to a BlockedDriversData payload, passing status, message,
 * humanMessage, totalTime and data to the base constructor unchanged, and requiring a non-null
 * message.
 */
package ro.weldanix.networking.api.response.driver

import ro.weldanix.networking.api.model.BlockedDriversData
import ro.weldanix.networking.api.response.BaseResponse

class FetchBlockedDriversResponse(status: Boolean,
                                  message: List<String>,
                                  humanMessage: List<String>,
                                  totalTime: String,
                                  data: BlockedDriversData) : BaseResponse<BlockedDriversData>(status, message, humanMessage, totalTime, data)
