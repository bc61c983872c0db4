/*
 * Holds a postal address with coordinates, favorite details and driver notes, usable with
 * kotlinx.serialization and as an Android Parcelable. writeToParcel and CREATOR.createFromParcel
 * must use the same field order and types, so any added or reordered field needs matching changes
 * in both.
 */
package ro.weldanix.base.domain.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class Address(
    val addressId: Int = -1,
    val streetName: String,
    val streetNumber: String,
    val apartmentBuilding: String,
    val apartmentBuildingNumber: String,
    val city: String,
    val county: String = "",
    val country: String,
    val latitude: Double,
    val longitude: Double,
    val isFavorite: Boolean = false,
    val favoriteLabel: String? = null,
    val preSetFavoriteAddressType: PreSetFavoriteAddressType? = null,
    val notesForDriver: String = "",
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(addressId)
        dest.writeString(streetName)
        dest.writeString(streetNumber)
        dest.writeString(apartmentBuilding)
        dest.writeString(apartmentBuildingNumber)
        dest.writeString(city)
        dest.writeString(county)
        dest.writeString(country)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        // The flag is written as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isFavorite) 1 else 0)
        // favoriteLabel may be null, and the reader keeps it nullable instead of applying !!.
        dest.writeString(favoriteLabel)
        
        // A 0 or 1 presence marker comes before the enum name, so a null type writes only 0 and
        // the reader skips the string read.
        if (preSetFavoriteAddressType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(preSetFavoriteAddressType.name)
        }
        
        dest.writeString(notesForDriver)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            // Each non-null string field is read with !!, so a parcel carrying null for one of
            // them throws instead of producing an Address.
            override fun createFromParcel(parcel: Parcel): Address {
                return Address(
                    addressId = parcel.readInt(),
                    streetName = parcel.readString()!!,
                    streetNumber = parcel.readString()!!,
                    apartmentBuilding = parcel.readString()!!,
                    apartmentBuildingNumber = parcel.readString()!!,
                    city = parcel.readString()!!,
                    county = parcel.readString()!!,
                    country = parcel.readString()!!,
                    latitude = parcel.readDouble(),
                    longitude = parcel.readDouble(),
                    isFavorite = parcel.readInt() != 0,
                    favoriteLabel = parcel.readString(),
                    preSetFavoriteAddressType = if (parcel.readInt() == 0) null else PreSetFavoriteAddressType.valueOf(parcel.readString()!!),
                    notesForDriver = parcel.readString()!!
                )
            }

            // Returns an all-null array of the requested size for Parcelable array unmarshalling.
            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
