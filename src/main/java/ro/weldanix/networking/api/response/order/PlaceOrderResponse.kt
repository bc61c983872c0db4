/*
 * Specializes BaseResponse with a PlaceOrderData payload, passing all five arguments unchanged;
 * unlike the base, humanMessage and totalTime must be given.
 */
package ro.weldanix.networking.api.response.order

import ro.weldanix.networking.api.model.PlaceOrderData
import ro.weldanix.networking.api.response.BaseResponse

class PlaceOrderResponse(status: Boolean,
                         message: List<String>,
                         humanMessage: List<String>,
                         totalTime: String,
                         data: PlaceOrderData) : BaseResponse<PlaceOrderData>(status, message, humanMessage, totalTime, data)
