/*
 * Maps a numeric payment type code to PaymentType, falling back to CASH for null or any unknown
 * code.
 */
@file:JvmName("PaymentMapperKt")

package ro.weldanix.android.client.repository.mapper

fun getPaymentType(type: Int?) =
    when (type) {
        1 -> PaymentType.CASH
        2 -> PaymentType.CARD
        4 -> PaymentType.CORPORATE
        8 -> PaymentType.VOUCHER
        else -> PaymentType.CASH
    }
