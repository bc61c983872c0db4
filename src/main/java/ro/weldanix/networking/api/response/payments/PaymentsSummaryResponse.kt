/*
 * Uses the payments envelope rather than BaseResponse, with a PaymentsSummary payload; its
 * single-string message and title pass through unchanged.
 */
package ro.weldanix.networking.api.response.payments

import ro.weldanix.networking.api.model.PaymentsSummary
import ro.weldanix.networking.api.response.PaymentsBaseResponse

class PaymentsSummaryResponse(status: Boolean,
                              message: String,
                              title: String,
                              data: PaymentsSummary) : PaymentsBaseResponse<PaymentsSummary>(status, message, title, data)
