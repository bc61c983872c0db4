/*
 * Carries the Address from a reverse geocode call inside BaseResponse, passing the status,
 * messages and timing through unchanged.
 */
package ro.weldanix.networking.api.response.reversegeocode

import ro.weldanix.networking.api.model.Address
import ro.weldanix.networking.api.response.BaseResponse

class ReverseGeocodeResponse(success: Boolean, message: List<String>, humanMessage: List<String>, totalTime: String, data: Address): BaseResponse<Address>(success, message, humanMessage, totalTime, data)
