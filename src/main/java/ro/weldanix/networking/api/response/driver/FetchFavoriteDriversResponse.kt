/*
 * Binds the BaseResponse envelope to a FavoriteDriversData payload, forwarding all five arguments
 * unchanged; message must be non-null, and humanMessage and totalTime must be given.
 */
package ro.weldanix.networking.api.response.driver

import ro.weldanix.networking.api.model.FavoriteDriversData
import ro.weldanix.networking.api.response.BaseResponse

class FetchFavoriteDriversResponse(status: Boolean,
                                   message: List<String>,
                                   humanMessage: List<String>,
                                   totalTime: String,
                                   data: FavoriteDriversData) : BaseResponse<FavoriteDriversData>(status, message, humanMessage, totalTime, data)
