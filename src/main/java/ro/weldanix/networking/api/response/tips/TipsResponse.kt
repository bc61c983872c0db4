/*
 * Wraps a Tip list in PaymentsBaseResponse, which takes one message string and a title rather than
 * lists.
 */
package ro.weldanix.networking.api.response.tips

import ro.weldanix.networking.api.model.Tip
import ro.weldanix.networking.api.response.PaymentsBaseResponse

class TipsResponse(isSuccess: Boolean, message: String, title: String, data: List<Tip>):
    PaymentsBaseResponse<List<Tip>>(isSuccess, message, title, data)
