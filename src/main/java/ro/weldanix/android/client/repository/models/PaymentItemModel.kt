/*
 * Describes one payment choice: its icon, optional text, payment type and tip amount. The object
 * is Parcelable and writes four values in a fixed order that the Parcel constructor reads back.
 * DEFAULT is a preset cash entry.
 */
package ro.weldanix.android.client.repository.models

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes

import ro.weldanix.android.client.R
import ro.weldanix.android.client.repository.mapper.PaymentType

data class PaymentItemModel(
    @DrawableRes val tenderImage: Int = 0,
    val paymentInfo: String? = null,
    val paymentType: PaymentType,
    val tips: Int
) : Parcelable {
    /**
     * paymentInfo may come back null. paymentType is stored by enum name, so valueOf throws if
     * that name is missing from PaymentType.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        PaymentType.valueOf(parcel.readString()!!),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(tenderImage)
            writeString(paymentInfo)
            writeString(paymentType.name)
            writeInt(tips)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PaymentItemModel> {

        override fun createFromParcel(parcel: Parcel): PaymentItemModel {
            return PaymentItemModel(parcel)
        }

        override fun newArray(size: Int): Array<PaymentItemModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PaymentItemModel> = Creator()

        /**
         * A cash entry with no tip and a null paymentInfo.
         */
        val DEFAULT =
            PaymentItemModel(
                tenderImage = R.drawable.ic_payment_cash,
                paymentType = PaymentType.CASH,
                tips = 0
            )
    }

}
