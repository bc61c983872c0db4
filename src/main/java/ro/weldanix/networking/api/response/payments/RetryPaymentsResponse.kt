/*
 * Passes an integer code and a list of PaymentData to RetryPaymentsBaseResponse; data becomes an
 * empty list when it is left out.
 */
package ro.weldanix.networking.api.response.payments

import ro.weldanix.networking.api.model.PaymentData
import ro.weldanix.networking.api.response.RetryPaymentsBaseResponse

class RetryPaymentsResponse(code: Int,
                            data: List<PaymentData> = emptyList()) : RetryPaymentsBaseResponse<List<PaymentData>>(code, data)
