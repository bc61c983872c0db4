/*
 * Room table of saved addresses keyed by addressId, holding street parts, locality, coordinates,
 * favorite settings and driver notes.
 */
package ro.weldanix.persistance.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only favoriteLabel and preSetFavoriteAddressType may be null; every other column requires a
 * value.
 */
@Entity
data class Address(
        @PrimaryKey val addressId: Int,
        val streetName: String,
        val streetNumber: String,
        val blockNumber: String,
        val entranceNumber: String,
        val city: String,
        val county: String,
        val country: String,
        val latitude: Double,
        val longitude: Double,
        val isFavorite: Boolean,
        val favoriteLabel: String?,
        val preSetFavoriteAddressType: String?,
        val notesForDriver: String
)
