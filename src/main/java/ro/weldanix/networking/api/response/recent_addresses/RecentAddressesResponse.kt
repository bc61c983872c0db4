/*
 * Wraps a recent-addresses payload in the shared BaseResponse envelope, forwarding the status
 * flag, both message lists, timing and data.
 */
package ro.weldanix.networking.api.response.recent_addresses

import ro.weldanix.networking.api.model.RecentAddresses
import ro.weldanix.networking.api.response.BaseResponse

class RecentAddressesResponse(success: Boolean, message: List<String>, humanMessage: List<String>, totalTime: String, data: RecentAddresses): BaseResponse<RecentAddresses>(success, message, humanMessage, totalTime, data)
