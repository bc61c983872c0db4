/*
 * Defines the Room row kept in the User table, holding one person's profile, contact details,
 * device registration and ride counters as immutable values.
 */
package ro.weldanix.persistance.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "User")
data class User(
    @PrimaryKey val id: Int = 0,
    val userId: Int,
    val firstName: String,
    val lastName: String,
    val email: String,
    val password: String,
    val phoneNumber: String,
    val phoneAreaCode: String,
    val countryCode: String,
    val profilePictureUrl: String,
    val deviceRegId: String,
    val status: Int,
    val rides: Int,
    val points: Int,
    val idDts: String,
    val favoriteDriversNumber: Int,
    val blockedDriversNumber: Int,
)
