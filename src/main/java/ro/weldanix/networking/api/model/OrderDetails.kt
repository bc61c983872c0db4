package ro.weldanix.networking.api.model

import h4.c_2

/**
 * Order details; the payment_method key maps to an Int, unlike Init's PaymentMethod.
 */
data class OrderDetails(
    @c_2("id") val orderId: Int,
    @c_2("order_date") val orderDate: String,
    @c_2("payment_method") val orderPaymentMethod: Int,
    @c_2("details") val notesForDriver: String
)
