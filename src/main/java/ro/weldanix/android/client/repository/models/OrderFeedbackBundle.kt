/*
 * Holds the order and driver details that travel together as a Parcelable, for example between
 * Android components through an Intent or Bundle. writeToParcel writes the fields in one fixed
 * order, and the Parcel constructor reads them back in that same order, so both must change
 * together. CREATOR turns a Parcel back into an instance through that constructor.
 */
package ro.weldanix.android.client.repository.models

import android.os.Parcel
import android.os.Parcelable

data class OrderFeedbackBundle(
    val orderId: Int,
    val orderStatus: Int,
    val orderPickupAddress: String,
    val driverId: Int,
    val driverFirstName: String,
    val driverProfilePictureUrl: String,
    val driverRating: String,
    val driverIsFavorite: Boolean,
    val driverIsBlocked: Boolean,
    val taxiFirm: String,
    val callSign: String,
    val carModel: String,
    val carPlateNumber: String
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them. Any string that comes back null
     * throws NullPointerException through !!, so every string field must be non-null when written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(orderId)
            writeInt(orderStatus)
            writeString(orderPickupAddress)
            writeInt(driverId)
            writeString(driverFirstName)
            writeString(driverProfilePictureUrl)
            writeString(driverRating)
            // Booleans are stored as ints, 1 for true and 0 for false, and the constructor turns
            // any non-zero value back into true.
            writeInt(if (driverIsFavorite) 1 else 0)
            writeInt(if (driverIsBlocked) 1 else 0)
            writeString(taxiFirm)
            writeString(callSign)
            writeString(carModel)
            writeString(carPlateNumber)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * A companion object named CREATOR becomes the static CREATOR field that the Parcelable
     * contract looks up.
     */
    companion object CREATOR : Parcelable.Creator<OrderFeedbackBundle> {

        override fun createFromParcel(parcel: Parcel): OrderFeedbackBundle {
            return OrderFeedbackBundle(parcel)
        }

        override fun newArray(size: Int): Array<OrderFeedbackBundle?> {
            return arrayOfNulls(size)
        }
    }

}
