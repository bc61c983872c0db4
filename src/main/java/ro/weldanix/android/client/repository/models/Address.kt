/*
 * Holds one address, made up of required street, town, country and coordinates plus optional
 * building, county and favourite details. Being Parcelable, it can be passed in an Intent or
 * Bundle. writeToParcel and CREATOR must handle the fields in the same order. The secondary
 * constructors cover common subsets of fields and forward to the primary constructor, filling the
 * rest with defaults.
 */
package ro.weldanix.android.client.repository.models

import android.os.Parcel
import android.os.Parcelable

/**
 * Defaults are addressId -1, isFavorite 0 and null for the optional strings. As a data class,
 * equals and hashCode compare all fourteen properties, so two instances that differ only in
 * details or isFavorite are not equal.
 */
data class Address(
        val addressId: Long = -1,

        val externalId: String? = null,

        val streetName: String,

        val streetNumber: String? = null,

        val apartmentBuilding: String? = null,

        val apartmentBuildingNumber: String? = null,

        val town: String,

        val county: String? = null,

        val country: String,

        val latitude: Double,

        val longitude: Double,

        val favoriteLabel: String? = null,

        val isFavorite: Int = 0,

        val details: String? = null,

        ) : Parcelable {

    /**
     * Every secondary constructor passes arguments to the primary one by position. Omitted
     * optional strings get null and an omitted isFavorite gets 0. None of them can set details, so
     * it is always null on this path.
     */
    constructor(
            addressId: Long,
            streetName: String,
            town: String,
            country: String,
            latitude: Double,
            longitude: Double,
    ) : this(addressId, null, streetName, null, null, null, town, null, country, latitude, longitude, null, 0, null)

    constructor(
            addressId: Long,
            externalId: String?,
            streetName: String,
            town: String,
            country: String,
            latitude: Double,
            longitude: Double,
    ) : this(addressId, externalId, streetName, null, null, null, town, null, country, latitude, longitude, null, 0, null)

    constructor(
            addressId: Long,
            externalId: String?,
            streetName: String,
            streetNumber: String?,
            town: String,
            country: String,
            latitude: Double,
            longitude: Double,
    ) : this(addressId, externalId, streetName, streetNumber, null, null, town, null, country, latitude, longitude, null, 0, null)

    constructor(
            addressId: Long,
            externalId: String?,
            streetName: String,
            streetNumber: String?,
            apartmentBuilding: String?,
            town: String,
            country: String,
            latitude: Double,
            longitude: Double,
    ) : this(addressId, externalId, streetName, streetNumber, apartmentBuilding, null, town, null, country, latitude, longitude, null, 0, null)

    constructor(
            addressId: Long,
            externalId: String?,
            streetName: String,
            streetNumber: String?,
            apartmentBuilding: String?,
            apartmentBuildingNumber: String?,
            town: String,
            country: String,
            latitude: Double,
            longitude: Double,
    ) : this(addressId, externalId, streetName, streetNumber, apartmentBuilding, apartmentBuildingNumber, town, null, country, latitude, longitude, null, 0, null)

    /**
     * This is the first constructor that takes county. favoriteLabel, isFavorite and details stay
     * at null, 0 and null.
     */
    constructor(
            addressId: Long,
            externalId: String?,
            streetName: String,
            streetNumber: String?,
            apartmentBuilding: String?,
            apartmentBuildingNumber: String?,
            town: String,
            county: String?,
            country: String,
            latitude: Double,
            longitude: Double,
    ) : this(addressId, externalId, streetName, streetNumber, apartmentBuilding, apartmentBuildingNumber, town, county, country, latitude, longitude, null, 0, null)

    constructor(
            addressId: Long,
            externalId: String?,
            streetName: String,
            streetNumber: String?,
            apartmentBuilding: String?,
            apartmentBuildingNumber: String?,
            town: String,
            county: String?,
            country: String,
            latitude: Double,
            longitude: Double,
            favoriteLabel: String?,
    ) : this(addressId, externalId, streetName, streetNumber, apartmentBuilding, apartmentBuildingNumber, town, county, country, latitude, longitude, favoriteLabel, 0, null)

    /**
     * This one accepts every field except details.
     */
    constructor(
            addressId: Long,
            externalId: String?,
            streetName: String,
            streetNumber: String?,
            apartmentBuilding: String?,
            apartmentBuildingNumber: String?,
            town: String,
            county: String?,
            country: String,
            latitude: Double,
            longitude: Double,
            favoriteLabel: String?,
            isFavorite: Int,
    ) : this(addressId, externalId, streetName, streetNumber, apartmentBuilding, apartmentBuildingNumber, town, county, country, latitude, longitude, favoriteLabel, isFavorite, null)

    /**
     * This is the only secondary constructor without an id parameter. It uses -1, the same as the
     * primary constructor's default.
     */
    constructor(
            streetName: String,
            town: String,
            country: String,
            latitude: Double,
            longitude: Double,
    ) : this(-1, null, streetName, null, null, null, town, null, country, latitude, longitude, null, 0, null)

    /**
     * Returns 0 because no field is a file descriptor.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order here is the read order in createFromParcel. Adding or moving a field means
     * changing both in the same position, or later values are read into the wrong properties.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(addressId)
        out.writeString(externalId)
        out.writeString(streetName)
        out.writeString(streetNumber)
        out.writeString(apartmentBuilding)
        out.writeString(apartmentBuildingNumber)
        out.writeString(town)
        out.writeString(county)
        out.writeString(country)
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        out.writeString(favoriteLabel)
        // isFavorite is sent as an Int, not a Boolean, so any integer value survives the round
        // trip unchanged.
        out.writeInt(isFavorite)
        out.writeString(details)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            // Reads fields in writeToParcel's order. The !! on streetName, town and country throws
            // if the parcel holds null there, which writeToParcel cannot produce because those
            // properties are non-null.
            override fun createFromParcel(parcel: Parcel): Address = Address(
                    addressId = parcel.readLong(),
                    externalId = parcel.readString(),
                    streetName = parcel.readString()!!,
                    streetNumber = parcel.readString(),
                    apartmentBuilding = parcel.readString(),
                    apartmentBuildingNumber = parcel.readString(),
                    town = parcel.readString()!!,
                    county = parcel.readString(),
                    country = parcel.readString()!!,
                    latitude = parcel.readDouble(),
                    longitude = parcel.readDouble(),
                    favoriteLabel = parcel.readString(),
                    isFavorite = parcel.readInt(),
                    details = parcel.readString()
            )

            // Gives an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<Address?> = arrayOfNulls(size)
        }
    }
}
