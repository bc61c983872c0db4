/*
 * Holds one order record as it arrives in a JSON API response and maps each JSON key onto a Kotlin
 * property through Gson's SerializedName annotations. Gson builds the whole object in one pass, so
 * there is no call order to keep. Nested keys are read as Address, a list of Address or Driver,
 * while keys whose JSON shape varies are typed Any. Dates and timestamps stay as the raw strings
 * the server sends, and nothing here parses them.
 */
package ro.weldanix.networking.api.model

import com.google.gson.annotations.SerializedName

/**
 * Every key is fixed by its annotation, so renaming a Kotlin property leaves parsing unchanged,
 * but editing an annotation value changes which JSON key is read. Several properties differ from
 * their keys: the object under address_id fills pickupAddress, status_numeric fills statusCode,
 * driver_details fills driver, options fills orderOptions and age fills orderElapsedTime. For Any
 * properties, Gson's default handling yields a String, Boolean, Double for every number, a List,
 * or a map for a nested object, so callers must check the type before use. Gson fills fields by
 * reflection rather than through Kotlin's constructor, so a missing key leaves an Int property at
 * 0 and a reference property null.
 */
data class Order(
    @SerializedName(value="id")
    val id: Int,
    @SerializedName(value="client_id")
    val clientId: Int,
    @SerializedName(value="driver_id")
    val driverId: Int,
    @SerializedName(value="address_id")
    val pickupAddress: Address,
    @SerializedName(value="destination_address")
    val destinationAddress: Address?,
    @SerializedName(value="waypoints")
    val waypoints: List<Address>?,
    @SerializedName(value="order_date")
    val orderDate: String,
    @SerializedName(value="preferences")
    val preferences: Any,
    @SerializedName(value="status")
    val status: String,
    @SerializedName(value="status_numeric")
    val statusCode: Int,
    @SerializedName(value="destination_address_id")
    val destinationAddressId: Any,
    @SerializedName(value="details")
    val details: Any,
    @SerializedName(value="range_of_search")
    val rangeOfSearch: Any,
    @SerializedName(value="current_range_id")
    val currentRangeId: Int,
    @SerializedName(value="order_ip")
    val orderIp: String,
    @SerializedName(value="review_notification_status")
    val reviewNotificationStatus: Int,
    @SerializedName(value="other_driver_requests")
    val otherDriverRequests: Int,
    @SerializedName(value="estimated_arrival_time")
    val estimatedArrivalTime: Int,
    @SerializedName(value="call_center_status")
    val callCenterStatus: Int,
    @SerializedName(value="has_preferred_drivers")
    val hasPreferredDrivers: Int,
    @SerializedName(value="processing_start_date")
    val processingStartDate: String,
    @SerializedName(value="alternate_client_name")
    val alternateClientName: Any,
    @SerializedName(value="alternate_phonenumber")
    val alternatePhoneNumber: Any,
    @SerializedName(value="city_id")
    val cityId: Int,
    @SerializedName(value="positive_order_offer_responses")
    val positiveOrderOfferResponses: Int,
    @SerializedName(value="zone_id")
    val zoneId: Int,
    @SerializedName(value="current_range_index")
    val currentRangeIndex: Any,
    @SerializedName(value="is_by_dispecer")
    val isByDispecer: Int,
    @SerializedName(value="unique_id")
    val uniqueId: String,
    @SerializedName(value="payment_id")
    val paymentId: Any,
    @SerializedName(value="payment_status")
    val paymentStatus: Int,
    @SerializedName(value="payment_processing_start_date")
    val paymentProcessingStartDate: Any,
    @SerializedName(value="payment_billing_document_id")
    val paymentBillingDocumentId: Any,
    @SerializedName(value="finish_address_id")
    val finishAddressId: Any,
    @SerializedName(value="in_dts")
    val inDts: String,
    @SerializedName(value="finish_dts")
    val finishDts: Any,
    @SerializedName(value="payment_method")
    val paymentMethod: Int,
    @SerializedName(value="payment_notification_status")
    val paymentNotificationStatus: Int,
    @SerializedName(value="is_from_outside")
    val isFromOutside: Int,
    @SerializedName(value="pin_retries")
    val pinRetries: Int,
    @SerializedName(value="client_alternate_name")
    val clientAlternateName: Any,
    @SerializedName(value="first_buzz_sent")
    val firstBuzzSent: Int,
    @SerializedName(value="wants_business_class")
    val wantsBusinessClass: Int,
    @SerializedName(value="zone_polygon_id")
    val zonePolygonId: Int,
    @SerializedName(value="device_id")
    val deviceId: Int,
    @SerializedName(value="os_id")
    val osId: Int,
    @SerializedName(value="ios_push_bid")
    val iosPushBid: Int,
    @SerializedName(value="client_dispecerat_id")
    val clientDispeceratId: Any,
    @SerializedName(value="client_dispecerat_operator_id")
    val clientDispeceratOperatorId: Any,
    @SerializedName(value="client_dispecerat_only")
    val clientDispeceratOnly: Any,
    @SerializedName(value="client_dispecerat_level")
    val clientDispeceratLevel: Any,
    @SerializedName(value="order_source")
    val orderSource: Int,
    @SerializedName(value="order_tel_line")
    val orderTelLine: Int,
    @SerializedName(value="cancel_reason")
    val cancelReason: Int,
    @SerializedName(value="driver_indicative")
    val driverIndicative: Int,
    @SerializedName(value="driver_details")
    val driver: Driver?,
    @SerializedName(value="card_paid_amount")
    val cardPaidAmount: String?,
    @SerializedName(value="card_polyline")
    val cardPolyline: String?,
    @SerializedName(value="options")
    val orderOptions: String?,
    @SerializedName(value="age")
    val orderElapsedTime: Int?,
)
