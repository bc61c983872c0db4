/*
 * Builds route, fare and ETA info from a server payload, a bare polyline or a stored row, and
 * flattens it back for storage. Every path keeps the encoded polyline along with its decoded
 * points, using an empty string and an empty list when there is no path. Fares are kept only when
 * both bounds are present, each rounded to a whole number.
 */
package ro.weldanix.base.domain.mapper

import kotlin.math.roundToInt

import ro.weldanix.base.decodePath
import ro.weldanix.base.domain.model.RideFare
import ro.weldanix.base.domain.model.RideInfo
import ro.weldanix.persistance.db.entity.RideInfo as RideInfoEntity

class RideInfoMapper {
    /**
     * The server duration is treated as seconds and rounded to whole minutes by toMinutes, e.g.
     * 150 gives 2.5, which becomes "3".
     */
    fun mapToDomain(rideInfo: ro.weldanix.networking.api.model.RideInfo): RideInfo {
        return RideInfo(
            encodedRideRoute = rideInfo.path ?: "",
            decodedRideRoute = rideInfo.path?.decodePath() ?: emptyList(),
            rideFare = mapToRideFare(rideInfo.min, rideInfo.max),
            nearestTaxiEta = rideInfo.duration?.toMinutes().toString()
        )
    }

    /**
     * A polyline alone carries no fare, so the fare is null and the ETA is fixed at "5".
     */
    fun mapToDomain(polyline: String?): RideInfo {
        return RideInfo(
            encodedRideRoute = polyline ?: "",
            decodedRideRoute = polyline?.decodePath() ?: emptyList(),
            rideFare = null,
            nearestTaxiEta = "5"
        )
    }

    /**
     * The stored duration is already in minutes and is truncated, not rounded, e.g. 3.9 gives "3".
     */
    fun mapToDomain(rideInfo: ro.weldanix.persistance.db.entity.RideInfo): RideInfo {
        return RideInfo(
            encodedRideRoute = rideInfo.path ?: "",
            decodedRideRoute = rideInfo.path?.decodePath() ?: emptyList(),
            rideFare = mapToRideFare(rideInfo.min, rideInfo.max),
            nearestTaxiEta = rideInfo.duration.toInt().toString()
        )
    }

    /**
     * The ETA text is parsed back to a number, and non-numeric text stores 0.0. A missing fare
     * stores empty bounds, which mapToRideFare reads back as a null fare.
     */
    fun mapToEntity(rideInfo: RideInfo): ro.weldanix.persistance.db.entity.RideInfo {
        val rideFare = rideInfo.rideFare
        return RideInfoEntity(
            path = rideInfo.encodedRideRoute,
            duration = rideInfo.nearestTaxiEta.toDoubleOrNull() ?: 0.0,
            min = rideFare?.minFare ?: "",
            max = rideFare?.maxFare ?: ""
        )
    }

    //region Private functions
    private fun Double.toMinutes(): Int = (this / 60).roundToInt()

    /**
     * Both bounds must be non-empty. Each is rounded to the nearest whole number, e.g. "12.5"
     * gives "13" and "9.4" gives "9".
     */
    private fun mapToRideFare(min: String?, max: String?): RideFare? {
        return if (min.isNullOrEmpty() || max.isNullOrEmpty())
            null
        else RideFare(
            minFare = min.toDouble().roundToInt().toString(),
            maxFare = max.toDouble().roundToInt().toString()
        )
    }
    //endregion
}
