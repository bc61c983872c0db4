/*
 * Room maps each Driver instance to one row of the Driver table, with one column per constructor
 * property, so adding, renaming or retyping a property changes that table's schema.
 */
package ro.weldanix.persistance.db.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "Driver"
)
/**
 * driverId is the primary key, so two drivers with the same id share one row. etaTS is the only
 * nullable column; every other property needs a value.
 */
data class Driver(@PrimaryKey val driverId: Int,
                  val phoneNumber: String,
                  val firstName: String,
                  val lastName: String,
                  val mobileOsType:String,
                  val callSign: String,
                  val pricePerKm: String,
                  val latitude: Double,
                  val longitude: Double,
                  val taxiFirm: String,
                  val profilePictureUrl: String,
                  val rating: Float, val ratingPercent: Double,
                  val reviews: Int,
                  val carModel: String,
                  val isFavorite: Boolean,
                  val isBlocked: Boolean,
                  val carLicenseNumber: String,
                  val driverResponseTime: String,
                  val driverDistance: Double,
                  val eta: Int,
                  val etaTS: Long?,
                  val offerPosition: Int)
