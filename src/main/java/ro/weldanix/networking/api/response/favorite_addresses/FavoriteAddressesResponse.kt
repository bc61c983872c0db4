/*
 * Types the BaseResponse envelope with a FavoriteAddresses payload, so data is read as that type,
 * while status, message, humanMessage and totalTime pass to the base unchanged.
 */
package ro.weldanix.networking.api.response.favorite_addresses

import ro.weldanix.networking.api.model.FavoriteAddresses
import ro.weldanix.networking.api.response.BaseResponse

class FavoriteAddressesResponse(status: Boolean,
                                message: List<String>,
                                humanMessage: List<String>,
                                totalTime: String,
                                data: FavoriteAddresses) : BaseResponse<FavoriteAddresses>(status, message, humanMessage, totalTime, data)
