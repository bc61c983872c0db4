/*
 * Parcelled by hand: the address goes first through its own writeToParcel, then the row index as
 * one int.
 */
package app.choosemap

import android.os.Parcel
import android.os.Parcelable
import ro.weldanix.base.domain.model.Address

/**
 * The address chosen on the map from the search, and the itinerary row it is for; the map screen
 * leaves it in the search entry's SavedStateHandle.
 */
data class JallaTraResult(
    val address: Address,
    val itineraryStepIndex: Int,
) : Parcelable {
    /**
     * No file descriptors are written, so this returns zero.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        address.writeToParcel(dest, flags)
        dest.writeInt(itineraryStepIndex)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JallaTraResult> {
            // Reads in exactly the write order, address then int; changing one side without the
            // other misreads the parcel.
            override fun createFromParcel(parcel: Parcel): JallaTraResult =
                JallaTraResult(Address.CREATOR.createFromParcel(parcel), parcel.readInt())

            override fun newArray(size: Int): Array<JallaTraResult?> = arrayOfNulls(size)
        }
    }
}
