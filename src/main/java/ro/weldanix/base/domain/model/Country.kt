/*
 * Describes a country purely by Android resource ids for flag, name, phone area code and country
 * code, with hand-written Parcelable support.
 */
package ro.weldanix.base.domain.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class Country(
    @DrawableRes val flag: Int,
    @StringRes val name: Int,
    @StringRes val phoneAreaCode: Int,
    @StringRes val countryCode: Int
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Writes the four ids as ints in constructor order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(flag)
        writeInt(name)
        writeInt(phoneAreaCode)
        writeInt(countryCode)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android's Parcelable lookup expects
         * it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Country> = Creator()
    }

    class Creator : Parcelable.Creator<Country> {
        /**
         * Reads ints in exactly the order writeToParcel wrote them; changing either order silently
         * swaps fields.
         */
        override fun createFromParcel(parcel: Parcel) = Country(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt()
        )

        override fun newArray(size: Int): Array<Country?> = arrayOfNulls(size)
    }
}
