/*
 * Wraps a single SearchPlace result in BaseResponse, forwarding the status flag, both message
 * lists, timing and data.
 */
package ro.weldanix.networking.api.response.search_place

import ro.weldanix.networking.api.model.SearchPlace
import ro.weldanix.networking.api.response.BaseResponse

class SearchPlaceResponse(success: Boolean, message: List<String>, humanMessage: List<String>, totalTime: String, data: SearchPlace): BaseResponse<SearchPlace>(success, message, humanMessage, totalTime, data)
