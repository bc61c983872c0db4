/*
 * Assigns each payment type a distinct power-of-two integer code.
 */
package ro.weldanix.android.client.repository.mapper

enum class PaymentType(val code: Int) {

    CASH(1),
    CARD(2),
    CORPORATE(4),
    VOUCHER(8),
}
