/*
 * Wraps a list of SearchPlace results in BaseResponse; its list-typed data is the only difference
 * from SearchPlaceResponse.
 */
package ro.weldanix.networking.api.response.search_place

import ro.weldanix.networking.api.model.SearchPlace
import ro.weldanix.networking.api.response.BaseResponse

class SearchPlacesResponse(success: Boolean, message: List<String>, humanMessage: List<String>, totalTime: String, data: List<SearchPlace>): BaseResponse<List<SearchPlace>>(success, message, humanMessage, totalTime, data)
