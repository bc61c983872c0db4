/*
 * Converts users between the server payload, the domain model and the database row. From the
 * server, every missing text field becomes an empty string, and the phone number loses one leading
 * zero. Domain and database copy each other field for field, with the prefix and country fields
 * stored as phoneAreaCode and countryCode. mapToNetwork builds the outgoing payload from the
 * domain user alone.
 */
package ro.weldanix.base.domain.mapper

import ro.weldanix.base.domain.model.User
import ro.weldanix.persistance.db.entity.User as UserEntity

class UserMapper {
    fun mapToDomain(user: ro.weldanix.networking.api.model.User): User {
        // phoneNo is preferred and phoneNumber is the fallback. When both are null the number is
        // an empty string.
        val phoneNumber = user.phoneNo ?: user.phoneNumber ?: ""
        // Only one leading zero is removed, e.g. "0712345678" gives "712345678" and "0040..."
        // gives "040...". The counts and status pass through without defaults.
        return User(
            id = user.id,
            firstName = user.firstName ?: "",
            lastName = user.lastName ?: "",
            email = user.email ?: "",
            password = user.password ?: "",
            phoneCountryPrefix = user.phoneAreaCode ?: "",
            countryIsoCode = user.countryIsoCode ?: "",
            phoneNumber = if (phoneNumber.startsWith("0")) phoneNumber.substring(1) else phoneNumber,
            profilePictureUrl = user.profilePictureUrl ?: "",
            deviceRegId = user.deviceRegId ?: "",
            status = user.status,
            rides = user.rides,
            points = user.points,
            idDts = user.idDts ?: "",
            favoriteDriversNumber = user.favoriteDriversNumber,
            blockedDriversNumber = user.blockedDriversNumber
        )
    }

    /**
     * A straight copy with no defaults or trimming; countryCode becomes countryIsoCode and
     * phoneAreaCode becomes phoneCountryPrefix.
     */
    fun mapToDomain(user: ro.weldanix.persistance.db.entity.User): User {
        return User(
            id = user.userId,
            firstName = user.firstName,
            lastName = user.lastName,
            email = user.email,
            password = user.password,
            phoneCountryPrefix = user.phoneAreaCode,
            countryIsoCode = user.countryCode,
            phoneNumber = user.phoneNumber,
            profilePictureUrl = user.profilePictureUrl,
            deviceRegId = user.deviceRegId,
            status = user.status,
            rides = user.rides,
            points = user.points,
            idDts = user.idDts,
            favoriteDriversNumber = user.favoriteDriversNumber,
            blockedDriversNumber = user.blockedDriversNumber
        )
    }

    /**
     * The reverse of the entity-taking mapToDomain. A number that came from the server mapping is
     * stored already without its leading zero.
     */
    fun mapToEntity(user: User): ro.weldanix.persistance.db.entity.User {
        return UserEntity(
            userId = user.id,
            firstName = user.firstName,
            lastName = user.lastName,
            email = user.email,
            password = user.password,
            phoneNumber = user.phoneNumber,
            phoneAreaCode = user.phoneCountryPrefix,
            countryCode = user.countryIsoCode,
            profilePictureUrl = user.profilePictureUrl,
            deviceRegId = user.deviceRegId,
            status = user.status,
            rides = user.rides,
            points = user.points,
            idDts = user.idDts,
            favoriteDriversNumber = user.favoriteDriversNumber,
            blockedDriversNumber = user.blockedDriversNumber
        )
    }

    /**
     * The same number and password are sent in both paired fields; the OS type, phone validity,
     * session key, API token, Facebook flag and SMS auth are null, and no SMS check is asked for.
     */
    fun mapToNetwork(user: User): ro.weldanix.networking.api.model.User {
        // The phone number sent is the domain value, so it has no leading zero when the user came
        // from the server mapping.
        return ro.weldanix.networking.api.model.User(
            id = user.id,
            phoneNumber = user.phoneNumber,
            phoneNo = user.phoneNumber,
            countryIsoCode  = user.countryIsoCode,
            phoneAreaCode = user.phoneCountryPrefix,
            lastName = user.lastName,
            firstName = user.firstName,
            deviceRegId = user.deviceRegId,
            mobileOsType = null,
            profilePictureUrl = user.profilePictureUrl,
            points = user.points,
            status = user.status,
            isPhoneNumberValid = null,
            idDts = user.idDts,
            email = user.email,
            sessionKey = null,
            apiToken = null,
            rides = user.rides,
            favoriteDriversNumber = user.favoriteDriversNumber,
            blockedDriversNumber = user.blockedDriversNumber,
            shouldVerifySms = false,
            isFacebook = null,
            password = user.password,
            passwordConfirmation = user.password,
            smsAuth = null
        )
    }
}
