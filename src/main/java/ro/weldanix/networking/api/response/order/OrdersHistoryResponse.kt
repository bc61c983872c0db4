/*
 * Types the BaseResponse envelope with an OrdersHistoryData payload, forwarding status, message,
 * humanMessage, totalTime and data unchanged; message is non-null, and no argument has a default.
 */
package ro.weldanix.networking.api.response.order

import ro.weldanix.networking.api.model.OrdersHistoryData
import ro.weldanix.networking.api.response.BaseResponse

class OrdersHistoryResponse(status: Boolean,
                            message: List<String>,
                            humanMessage: List<String>,
                            totalTime: String,
                            data: OrdersHistoryData) : BaseResponse<OrdersHistoryData>(status, message, humanMessage, totalTime, data)
