/*
 * Read-only record of one driver: identity and contact details, car and firm, coordinates, rating
 * and review counts, favorite and blocked flags, and offer data such as distance, ETA, response
 * time and position, with nullable ETA timestamp and elapsed acceptance time.
 */
package ro.weldanix.base.domain.model

data class Driver(
    val driverId: Int,
    val phoneNumber: String,
    val firstName: String,
    val lastName: String,
    val mobileOsType: String,
    val callSign: String,
    val pricePerKm: String,
    val latitude: Double,
    val longitude: Double,
    val taxiFirm: String,
    val profilePictureUrl: String,
    val rating: Float,
    val ratingPercent: Double,
    val reviews: Int,
    val carModel: String,
    val isFavorite: Boolean,
    val isBlocked: Boolean,
    val carLicenseNumber: String,
    val driverResponseTime: String,
    val driverDistance: Double,
    val eta: Int,
    val etaTS: Long?,
    val offerPosition: Int,
    val acceptDriverElapsedTime: Int?
)
