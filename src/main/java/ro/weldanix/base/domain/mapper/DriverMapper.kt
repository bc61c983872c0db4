/*
 * Converts driver data from several network response shapes and from the local database entity
 * into the domain Driver, and converts a domain Driver back into the database entity. Each source
 * supplies a different subset of fields, and whatever it lacks is filled with fixed empty, zero or
 * null values, so every Driver is fully populated. The class holds no state, so the overloads can
 * be called in any order. OrderMapper calls it for the driver nested inside an order.
 */
package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.Driver
import ro.weldanix.networking.api.model.DriverInfo
import ro.weldanix.networking.api.model.DriverPayload
import ro.weldanix.networking.api.model.DriversForOrderData
import ro.weldanix.persistance.db.entity.Driver as DatabaseEntityDriver

class DriverMapper {

    /**
     * Builds a Driver for an offer-list entry. Profile fields come from the nested driver object,
     * while response time, distance, ETA and offer position come from the wrapping
     * DriversForOrderData. Only mobileOsType gets a fallback here, becoming "" when null. etaTS
     * and acceptDriverElapsedTime have no source in this response and are left null.
     */
    fun mapToDomain(data: DriversForOrderData): Driver {
        return Driver(
            driverId = data.driver.id,
            phoneNumber = data.driver.phoneNumber,
            firstName = data.driver.firstName,
            lastName = data.driver.lastName,
            mobileOsType = data.driver.mobileOsType ?: "",
            callSign = data.driver.callSign,
            pricePerKm = data.driver.pricePerKm,
            latitude = data.driver.latitude,
            longitude = data.driver.longitude,
            taxiFirm = data.driver.taxiFirm,
            profilePictureUrl = data.driver.profilePictureUrl,
            rating = data.driver.rating,
            ratingPercent = data.driver.ratingPercent,
            reviews = data.driver.reviews,
            carModel = data.driver.carModel,
            isFavorite = data.driver.isFavorite,
            isBlocked = data.driver.isBlocked,
            carLicenseNumber = data.driver.carLicenseNumber,
            driverResponseTime = data.driverResponseTime,
            driverDistance = data.distance,
            eta = data.eta,
            etaTS = null,
            offerPosition = data.offerPosition,
            acceptDriverElapsedTime = null
        )
    }

    /**
     * Differs from the offer-list overload in several ways. phoneNumber, mobileOsType and
     * driverResponseTime fall back to "" when null. acceptDriverElapsedTime is copied from the
     * response. offerPosition is fixed at 0, because this response has no offer position.
     */
    fun mapToDomain(data: DriverInfo): Driver {
        return Driver(
            driverId = data.driver.id,
            phoneNumber = data.driver.phoneNumber ?: "",
            firstName = data.driver.firstName,
            lastName = data.driver.lastName,
            mobileOsType = data.driver.mobileOsType ?: "",
            callSign = data.driver.callSign,
            pricePerKm = data.driver.pricePerKm,
            latitude = data.driver.latitude,
            longitude = data.driver.longitude,
            taxiFirm = data.driver.taxiFirm,
            profilePictureUrl = data.driver.profilePictureUrl,
            rating = data.driver.rating,
            ratingPercent = data.driver.ratingPercent,
            reviews = data.driver.reviews,
            carModel = data.driver.carModel,
            isFavorite = data.driver.isFavorite,
            isBlocked = data.driver.isBlocked,
            carLicenseNumber = data.driver.carLicenseNumber,
            driverResponseTime = data.driverResponseTime ?: "",
            driverDistance = data.distance,
            eta = data.eta,
            etaTS = null,
            acceptDriverElapsedTime = data.acceptDriverElapsedTime,
            offerPosition = 0
        )
    }

    /**
     * A bare network Driver carries only profile data, so the ride-specific fields get neutral
     * values: an empty response time, distance 0.0, ETA 0, offer position 0 and null timestamps.
     */
    fun mapToDomain(driver: ro.weldanix.networking.api.model.Driver): Driver {
        return Driver(
            driverId = driver.id,
            phoneNumber = driver.phoneNumber,
            firstName = driver.firstName,
            lastName = driver.lastName,
            mobileOsType = driver.mobileOsType ?: "",
            callSign = driver.callSign,
            pricePerKm = driver.pricePerKm,
            latitude = driver.latitude,
            longitude = driver.longitude,
            taxiFirm = driver.taxiFirm,
            profilePictureUrl = driver.profilePictureUrl,
            rating = driver.rating,
            ratingPercent = driver.ratingPercent,
            reviews = driver.reviews,
            carModel = driver.carModel,
            isFavorite = driver.isFavorite,
            isBlocked = driver.isBlocked,
            carLicenseNumber = driver.carLicenseNumber,
            driverResponseTime = "",
            driverDistance = 0.0,
            eta = 0,
            etaTS = null,
            offerPosition = 0,
            acceptDriverElapsedTime = null
        )
    }

    /**
     * Treats every payload field as optional: a missing string becomes "" and a missing id becomes
     * 0. Phone, last name, OS type, price and coordinates are not read at all. carPlateNumber
     * feeds carLicenseNumber. For reviews, "12" gives 12, while a non-numeric string such as "n/a"
     * or a null gives 0.
     */
    fun mapToDomain(driverPayload: DriverPayload): Driver {
        return Driver(
            driverId = driverPayload.id ?: 0,
            phoneNumber = "",
            firstName = driverPayload.firstName ?: "",
            lastName = "",
            mobileOsType = "",
            callSign = driverPayload.callSign ?: "",
            pricePerKm = "",
            latitude = 0.0,
            longitude = 0.0,
            taxiFirm = driverPayload.taxiFirm ?: "",
            profilePictureUrl = driverPayload.profilePictureUrl ?: "",
            rating = driverPayload.rating?.toFloat() ?: 0f,
            ratingPercent = 0.0,
            reviews = driverPayload.reviews?.toIntOrNull() ?: 0,
            carModel = driverPayload.carModel ?: "",
            isFavorite = driverPayload.isFavorite,
            isBlocked = driverPayload.isBlocked,
            carLicenseNumber = driverPayload.carPlateNumber ?: "",
            driverResponseTime = "",
            driverDistance = 0.0,
            eta = 0,
            etaTS = null,
            offerPosition = 0,
            acceptDriverElapsedTime = null
        )
    }

    /**
     * Restores a Driver saved by mapToEntity, copying each stored column one to one.
     * acceptDriverElapsedTime has no column, so a Driver read back from the database always has it
     * null, whatever it held when saved.
     */
    fun mapToDomain(entity: DatabaseEntityDriver): Driver {
        return Driver(
            driverId = entity.driverId,
            phoneNumber = entity.phoneNumber,
            firstName = entity.firstName,
            lastName = entity.lastName,
            mobileOsType = entity.mobileOsType,
            callSign = entity.callSign,
            pricePerKm = entity.pricePerKm,
            latitude = entity.latitude,
            longitude = entity.longitude,
            taxiFirm = entity.taxiFirm,
            profilePictureUrl = entity.profilePictureUrl,
            rating = entity.rating,
            ratingPercent = entity.ratingPercent,
            reviews = entity.reviews,
            carModel = entity.carModel,
            isFavorite = entity.isFavorite,
            isBlocked = entity.isBlocked,
            carLicenseNumber = entity.carLicenseNumber,
            driverResponseTime = entity.driverResponseTime,
            driverDistance = entity.driverDistance,
            eta = entity.eta,
            etaTS = entity.etaTS,
            offerPosition = entity.offerPosition,
            acceptDriverElapsedTime = null
        )
    }

    /**
     * Inverse of the entity overload of mapToDomain, persisting etaTS and offerPosition but not
     * acceptDriverElapsedTime. Any change to the set of stored fields has to be made in both
     * methods together.
     */
    fun mapToEntity(driver: Driver): DatabaseEntityDriver {
        return DatabaseEntityDriver(
            driverId = driver.driverId,
            phoneNumber = driver.phoneNumber,
            firstName = driver.firstName,
            lastName = driver.lastName,
            mobileOsType = driver.mobileOsType,
            callSign = driver.callSign,
            pricePerKm = driver.pricePerKm,
            latitude = driver.latitude,
            longitude = driver.longitude,
            taxiFirm = driver.taxiFirm,
            profilePictureUrl = driver.profilePictureUrl,
            rating = driver.rating,
            ratingPercent = driver.ratingPercent,
            reviews = driver.reviews,
            carModel = driver.carModel,
            isFavorite = driver.isFavorite,
            isBlocked = driver.isBlocked,
            carLicenseNumber = driver.carLicenseNumber,
            driverResponseTime = driver.driverResponseTime,
            driverDistance = driver.driverDistance,
            eta = driver.eta,
            etaTS = driver.etaTS,
            offerPosition = driver.offerPosition
        )
    }

}
