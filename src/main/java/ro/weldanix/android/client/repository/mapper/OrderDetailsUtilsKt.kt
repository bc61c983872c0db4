/*
 * Converts order details for the booking flow. It builds an OrderDetails from a pickup and an
 * optional destination, folds payment, ride info or search results in through copy, and maps the
 * result back out to Address, LatLng, PaymentItemModel, RideInfo and Order. The canBuild checks
 * test for nulls before the mapping functions that force-unwrap fields. OrderDetails is never
 * changed in place: every update returns a new copy.
 */
@file:JvmName("OrderDetailsUtilsKt")

package ro.weldanix.android.client.repository.mapper

import com.google.android.gms.maps.model.LatLng

import ro.weldanix.android.client.repository.models.Address
import ro.weldanix.android.client.repository.models.Order
import ro.weldanix.android.client.repository.models.OrderDetails
import ro.weldanix.android.client.repository.models.PaymentItemModel
import ro.weldanix.android.client.repository.models.RideInfo

import polyline.decode

import search.SearchResult

/**
 * Coordinates come from the LatLng arguments, not from the Address objects. isFavorite is true
 * only for the value 1, and the pickup details become favoriteLabel. Each destination field is
 * filled from its own nullable argument, so passing only destinationLocation sets coordinates with
 * no street. neighbourhood always starts null.
 */
fun buildOrderDetailsFromArguments(
    pickupAddress: Address,
    pickupLocation: LatLng,
    destinationAddress: Address?,
    destinationLocation: LatLng?,
) = OrderDetails(
    pickupAddressId = pickupAddress.addressId,
    pickupStreetName = pickupAddress.streetName,
    pickupLatitude = pickupLocation.latitude,
    pickupLongitude = pickupLocation.longitude,
    pickupStreetNumber = pickupAddress.streetNumber,
    isFavorite = (pickupAddress.isFavorite == 1),
    favoriteLabel = pickupAddress.details,
    town = pickupAddress.town,
    country = pickupAddress.country,
    neighbourhood = null,
    pickupExternalId = pickupAddress.externalId,
    destinationLatitude = destinationLocation?.latitude,
    destinationLongitude = destinationLocation?.longitude,
    destinationStreetName = destinationAddress?.streetName,
    destinationStreetNumber = destinationAddress?.streetNumber,
    destinationTown = destinationAddress?.town,
    destinationCountry = destinationAddress?.country,
    destinationExternalId = destinationAddress?.externalId,
)

/**
 * Street number and external id are not required, because mapToDestinationAddress passes them on
 * as nullable.
 */
fun OrderDetails.canBuildDestinationAddress() =
    destinationCountry != null &&
    destinationTown != null &&
    destinationStreetName != null &&
    destinationLatitude != null &&
    destinationLongitude != null

fun OrderDetails.canBuildDestinationData() =
    canBuildDestinationAddress() && mapToDestinationLocation() != null

/**
 * paymentInfo is not tested, since mapToPaymentItemModel passes it through as nullable.
 */
fun OrderDetails.canBuildPaymentItemModel() =
    paymentTenderImage != null &&
    paymentType != null &&
    paymentTips != null

fun OrderDetails.canBuildRideInfo() =
    destinationLatitude != null &&
    destinationLongitude != null &&
    destinationStreetName != null &&
    destinationStreetNumber != null &&
    minRideFare != null &&
    maxRideFare != null &&
    rideInfoDuration != null &&
    rideInfoDistance != null && polyline != null

/**
 * Stores the payment type as its numeric code. mapToPaymentItemModel turns it back with
 * getPaymentType, so a code that function does not know comes back as CASH.
 */
fun OrderDetails.copyPaymentItemModel(paymentItemModel: PaymentItemModel) =
    copy(
        paymentTenderImage = paymentItemModel.tenderImage,
        paymentInfo = paymentItemModel.paymentInfo,
        paymentType = paymentItemModel.paymentType.code,
        paymentTips = paymentItemModel.tips
    )

/**
 * Overwrites the destination coordinates, street, town and country, plus fares, duration, distance
 * and the encoded polyline; destinationExternalId is left as it was.
 */
fun OrderDetails.copyRideInfo(rideInfo: RideInfo) =
    copy(
        destinationLatitude = rideInfo.destinationMarker.latitude,
        destinationLongitude = rideInfo.destinationMarker.longitude,
        destinationStreetName = rideInfo.destinationAddress.streetName,
        destinationStreetNumber = rideInfo.destinationAddress.streetNumber,
        destinationCountry = rideInfo.destinationAddress.country,
        destinationTown = rideInfo.destinationAddress.town,
        minRideFare = rideInfo.min,
        maxRideFare = rideInfo.max,
        rideInfoDuration = rideInfo.duration,
        rideInfoDistance = rideInfo.distance,
        polyline = rideInfo.encodedPath
    )

fun OrderDetails.mapToDestinationAddress() =
    if (canBuildDestinationAddress()) {
        Address(
            streetName = destinationStreetName!!,
            streetNumber = destinationStreetNumber,
            town = destinationTown!!,
            externalId = destinationExternalId,
            country = destinationCountry!!,
            latitude = destinationLatitude!!,
            longitude = destinationLongitude!!,
        )
    } else null

/**
 * Returns null only when both coordinates are null. If exactly one is set, the !! throws, so
 * callers keep the two set or cleared together.
 */
fun OrderDetails.mapToDestinationLocation(): LatLng? {
    return when {
        (destinationLatitude == null && destinationLongitude == null) -> null
        else -> LatLng(destinationLatitude!!, destinationLongitude!!)
    }
}

/**
 * The Order gets fixed values: currencyId is 1, listedTaxiFirms and driverId are 0, and both
 * tokens are null. Its pickupAddressId is filled from pickupExternalId rather than
 * pickupAddressId, and destinationPointId comes from destinationExternalId.
 */
fun OrderDetails.mapToOrder() =
    Order(
        pickupStreetName = pickupStreetName,
        pickupLatitude = pickupLatitude,
        pickupLongitude = pickupLongitude,
        pickupStreetNumber = pickupStreetNumber,
        pickupTown = town,
        pickupBlockNumber = pickupBlockNumber,
        pickupEntranceNumber = pickupEntranceNumber,
        currencyId = 1,
        pickupCountry = country,
        pickupNeighbourhood = neighbourhood,
        listedTaxiFirms = 0,
        orderOptions = getOrderOptions(details = this),
        notesForDriver = notesForDriver,
        paymentType = paymentType,
        pickupAddressId = pickupExternalId,
        driverId = 0,
        destinationLatitude = destinationLatitude,
        destinationLongitude = destinationLongitude,
        destinationStreetName = destinationStreetName,
        destinationStreetNumber = destinationStreetNumber,
        destinationTown = destinationTown,
        destinationPointId = destinationExternalId,
        token = null,
        androidToken = null,
    )

// Option codes: 1 = air conditioning, 3 = luggage, 4 = vignette
private fun getOrderOptions(details: OrderDetails): MutableList<Int> {
    // Options are appended in a fixed order, so acON plus withVignette gives [1, 4]. With no
    // option set, the list is empty.
    return mutableListOf<Int>().apply {
        if (details.acON) add(1)
        if (details.withLuggage) add(3)
        if (details.withVignette) add(4)
    }
}

/**
 * Null when image, type or tips is missing; otherwise the stored type code is resolved back
 * through getPaymentType.
 */
fun OrderDetails.mapToPaymentItemModel(): PaymentItemModel? =
    if (canBuildPaymentItemModel()) {
        PaymentItemModel(
            tenderImage = paymentTenderImage!!,
            paymentInfo = paymentInfo,
            paymentType = getPaymentType(paymentType!!),
            tips = paymentTips!!
        )
    } else null

/**
 * Reverses buildOrderDetailsFromArguments for the pickup: isFavorite becomes 1 or 0 and
 * favoriteLabel goes back to details.
 */
fun OrderDetails.mapToPickupAddress() =
    Address(
        addressId = pickupAddressId,
        externalId = pickupExternalId,
        streetName = pickupStreetName,
        streetNumber = pickupStreetNumber,
        town = town,
        country = country,
        latitude = pickupLatitude,
        longitude = pickupLongitude,
        details = favoriteLabel,
        isFavorite = if (isFavorite) 1 else 0,
        notesForDriver = notesForDriver,
    )

fun OrderDetails.mapToPickupLocation() =
    LatLng(pickupLatitude, pickupLongitude)

/**
 * A null or empty polyline yields an empty point list and an empty encoded path instead of calling
 * decode. Each !! throws NullPointerException when its field is null, and this covers destination
 * town and country as well as the fields copyRideInfo fills.
 */
fun OrderDetails.mapToRideInfo() =
    RideInfo(
        polylineOptions = if (polyline.isNullOrEmpty()) ArrayList() else decode(polyline.orEmpty()),
        encodedPath = if (polyline.isNullOrEmpty()) "" else polyline.orEmpty(),
        pickupMarker = LatLng(pickupLatitude, pickupLongitude),
        destinationMarker = LatLng(destinationLatitude!!, destinationLongitude!!),
        destinationAddress = Address(
            streetName = destinationStreetName!!,
            streetNumber = destinationStreetNumber,
            town = destinationTown!!,
            country = destinationCountry!!,
            latitude = destinationLatitude!!,
            longitude = destinationLongitude!!,
        ),
        distance = rideInfoDistance!!,
        min = minRideFare!!,
        max = maxRideFare!!,
        duration = rideInfoDuration!!
    )

/**
 * Replaces the pickup street, coordinates, town, country and external id, and every destination
 * field. A result without destinationAddress clears the destination. pickupAddressId, favorite
 * data, payment and ride data stay unchanged.
 */
fun OrderDetails.updateFromSearchResult(
    searchResult: SearchResult
) = copy(
    pickupStreetName = searchResult.pickupAddress.streetName,
    pickupLatitude = searchResult.pickupAddress.latitude,
    pickupLongitude = searchResult.pickupAddress.longitude,
    pickupStreetNumber = searchResult.pickupAddress.streetNumber,
    town = searchResult.pickupAddress.town,
    country = searchResult.pickupAddress.country,
    pickupExternalId = searchResult.pickupAddress.externalId,
    destinationLatitude = searchResult.destinationAddress?.latitude,
    destinationLongitude = searchResult.destinationAddress?.longitude,
    destinationStreetName = searchResult.destinationAddress?.streetName,
    destinationStreetNumber = searchResult.destinationAddress?.streetNumber,
    destinationCountry = searchResult.destinationAddress?.country,
    destinationTown = searchResult.destinationAddress?.town,
    destinationExternalId = searchResult.destinationAddress?.externalId,
)
