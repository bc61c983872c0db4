/*
 * Holds one order as returned in server JSON, including the pickup address, the destination
 * address and the assigned driver as nested objects. Fields are bound to JSON keys by
 * @SerializedName, and all of them are reference types, so an absent key leaves null. Most fields
 * carry @Expose and the last two do not, which matters only when the Gson reading the order is
 * built to require @Expose.
 */
package ro.weldanix.android.client.repository.networking.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RetrofitOrder {

    @Expose @SerializedName("id") public final Integer id;
    @Expose @SerializedName("client_id") public final Integer clientId;
    @Expose @SerializedName("driver_id") public final Integer driverId;
    /**
     * The JSON key address_id is read into a full RetrofitAddress rather than an integer id.
     */
    @Expose @SerializedName("address_id") public final RetrofitAddress pickupAddress;
    @Expose @SerializedName("destination_address") public final RetrofitAddress destinationAddress;
    /**
     * Timestamps such as orderDate, processingStartDate and inDts are kept as raw strings; nothing
     * here parses them.
     */
    @Expose @SerializedName("order_date") public final String orderDate;
    /**
     * Fields typed Object take whatever JSON shape arrives. With a plain Gson instance a number
     * becomes a Double, so 5 is read as 5.0, an object becomes a map and an array becomes a list.
     */
    @Expose @SerializedName("preferences") public final Object preferences;
    /**
     * status is kept as the text sent; no set of allowed values is checked here.
     */
    @Expose @SerializedName("status") public final String status;
    /**
     * destinationAddressId stays an Object even though destinationAddress is parsed as a full
     * address; the two keys are read independently.
     */
    @Expose @SerializedName("destination_address_id") public final Object destinationAddressId;
    @Expose @SerializedName("details") public final Object details;
    @Expose @SerializedName("range_of_search") public final Object rangeOfSearch;
    /**
     * Integer fields reject JSON true or false and fractional numbers such as 1.5, which make the
     * whole order fail to parse instead of leaving only that field null.
     */
    @Expose @SerializedName("current_range_id") public final Integer currentRangeId;
    @Expose @SerializedName("order_ip") public final String orderIp;
    @Expose @SerializedName("review_notification_status") public final Integer reviewNotificationStatus;
    @Expose @SerializedName("other_driver_requests") public final Integer otherDriverRequests;
    @Expose @SerializedName("estimated_arrival_time") public final Integer estimatedArrivalTime;
    @Expose @SerializedName("call_center_status") public final Integer callCenterStatus;
    @Expose @SerializedName("has_preferred_drivers") public final Integer hasPreferredDrivers;
    @Expose @SerializedName("processing_start_date") public final String processingStartDate;
    @Expose @SerializedName("alternate_client_name") public final Object alternateClientName;
    @Expose @SerializedName("alternate_phonenumber") public final Object alternatePhonenumber;
    @Expose @SerializedName("city_id") public final Integer cityId;
    @Expose @SerializedName("positive_order_offer_responses") public final Integer positiveOrderOfferResponses;
    @Expose @SerializedName("zone_id") public final Integer zoneId;
    @Expose @SerializedName("current_range_index") public final Object currentRangeIndex;
    @Expose @SerializedName("is_by_dispecer") public final Integer isByDispecer;
    /**
     * uniqueId is a String held apart from the numeric id; both are kept exactly as sent.
     */
    @Expose @SerializedName("unique_id") public final String uniqueId;
    @Expose @SerializedName("payment_id") public final Object paymentId;
    @Expose @SerializedName("payment_status") public final Integer paymentStatus;
    @Expose @SerializedName("payment_processing_start_date") public final Object paymentProcessingStartDate;
    @Expose @SerializedName("payment_billing_document_id") public final Object paymentBillingDocumentId;
    @Expose @SerializedName("finish_address_id") public final Object finishAddressId;
    @Expose @SerializedName("in_dts") public final String inDts;
    /**
     * inDts is a String but finishDts is an Object, so a finish time can arrive in any JSON shape
     * and needs a type check before use.
     */
    @Expose @SerializedName("finish_dts") public final Object finishDts;
    @Expose @SerializedName("payment_method") public final Integer paymentMethod;
    @Expose @SerializedName("payment_notification_status") public final Integer paymentNotificationStatus;
    @Expose @SerializedName("is_from_outside") public final Integer isFromOutside;
    @Expose @SerializedName("pin_retries") public final Integer pinRetries;
    /**
     * clientAlternateName and alternateClientName come from two different keys and are stored
     * separately; neither is filled from the other.
     */
    @Expose @SerializedName("client_alternate_name") public final Object clientAlternateName;
    @Expose @SerializedName("first_buzz_sent") public final Integer firstBuzzSent;
    @Expose @SerializedName("wants_business_class") public final Integer wantsBusinessClass;
    @Expose @SerializedName("zone_polygon_id") public final Integer zonePolygonId;
    @Expose @SerializedName("device_id") public final Integer deviceId;
    @Expose @SerializedName("os_id") public final Integer osId;
    @Expose @SerializedName("ios_push_bid") public final Integer iosPushBid;
    @Expose @SerializedName("client_dispecerat_id") public final Object clientDispeceratId;
    @Expose @SerializedName("client_dispecerat_operator_id") public final Object clientDispeceratOperatorId;
    @Expose @SerializedName("client_dispecerat_only") public final Object clientDispeceratOnly;
    @Expose @SerializedName("client_dispecerat_level") public final Object clientDispeceratLevel;
    /**
     * orderSource, orderTelLine and cancelReason are bare Integer codes; this class attaches no
     * meaning to their values.
     */
    @Expose @SerializedName("order_source") public final Integer orderSource;
    @Expose @SerializedName("order_tel_line") public final Integer orderTelLine;
    @Expose @SerializedName("cancel_reason") public final Integer cancelReason;
    @Expose @SerializedName("driver_indicative") public final Integer driverIndicative;
    /**
     * driver_details fills a full RetrofitDriver, while driverId above holds only the number;
     * nothing here checks that the two agree.
     */
    @Expose @SerializedName("driver_details") public final RetrofitDriver driver;

    @SerializedName("card_paid_amount") public final String cardPaidAmount;
    @SerializedName("card_polyline") public final String cardPolyline;

    /**
     * Takes every field in declaration order. Because there is no no-argument constructor, a plain
     * Gson instance creates parsed orders without calling this one, so it serves code that builds
     * orders directly.
     */
    public RetrofitOrder(final Integer id,
                         final Integer clientId,
                         final Integer driverId,
                         final RetrofitAddress pickupAddress,
                         final RetrofitAddress destinationAddress,
                         final String orderDate,
                         final Object preferences,
                         final String status,
                         final Object destinationAddressId,
                         final Object details,
                         final Object rangeOfSearch,
                         final Integer currentRangeId,
                         final String orderIp,
                         final Integer reviewNotificationStatus,
                         final Integer otherDriverRequests,
                         final Integer estimatedArrivalTime,
                         final Integer callCenterStatus,
                         final Integer hasPreferredDrivers,
                         final String processingStartDate,
                         final Object alternateClientName,
                         final Object alternatePhonenumber,
                         final Integer cityId,
                         final Integer positiveOrderOfferResponses,
                         final Integer zoneId,
                         final Object currentRangeIndex,
                         final Integer isByDispecer,
                         final String uniqueId,
                         final Object paymentId,
                         final Integer paymentStatus,
                         final Object paymentProcessingStartDate,
                         final Object paymentBillingDocumentId,
                         final Object finishAddressId,
                         final String inDts,
                         final Object finishDts,
                         final Integer paymentMethod,
                         final Integer paymentNotificationStatus,
                         final Integer isFromOutside,
                         final Integer pinRetries,
                         final Object clientAlternateName,
                         final Integer firstBuzzSent,
                         final Integer wantsBusinessClass,
                         final Integer zonePolygonId,
                         final Integer deviceId,
                         final Integer osId,
                         final Integer iosPushBid,
                         final Object clientDispeceratId,
                         final Object clientDispeceratOperatorId,
                         final Object clientDispeceratOnly,
                         final Object clientDispeceratLevel,
                         final Integer orderSource,
                         final Integer orderTelLine,
                         final Integer cancelReason,
                         final Integer driverIndicative,
                         final RetrofitDriver driver,
                         final String cardPaidAmount,
                         final String cardPolyline) {
        // Each argument is stored unchanged; nulls are kept and nothing is validated.
        this.id = id;
        this.clientId = clientId;
        this.driverId = driverId;
        this.pickupAddress = pickupAddress;
        this.destinationAddress = destinationAddress;
        this.orderDate = orderDate;
        this.preferences = preferences;
        this.status = status;
        this.destinationAddressId = destinationAddressId;
        this.details = details;
        this.rangeOfSearch = rangeOfSearch;
        this.currentRangeId = currentRangeId;
        this.orderIp = orderIp;
        this.reviewNotificationStatus = reviewNotificationStatus;
        this.otherDriverRequests = otherDriverRequests;
        this.estimatedArrivalTime = estimatedArrivalTime;
        this.callCenterStatus = callCenterStatus;
        this.hasPreferredDrivers = hasPreferredDrivers;
        this.processingStartDate = processingStartDate;
        this.alternateClientName = alternateClientName;
        this.alternatePhonenumber = alternatePhonenumber;
        this.cityId = cityId;
        this.positiveOrderOfferResponses = positiveOrderOfferResponses;
        this.zoneId = zoneId;
        this.currentRangeIndex = currentRangeIndex;
        this.isByDispecer = isByDispecer;
        this.uniqueId = uniqueId;
        this.paymentId = paymentId;
        this.paymentStatus = paymentStatus;
        this.paymentProcessingStartDate = paymentProcessingStartDate;
        this.paymentBillingDocumentId = paymentBillingDocumentId;
        this.finishAddressId = finishAddressId;
        this.inDts = inDts;
        this.finishDts = finishDts;
        this.paymentMethod = paymentMethod;
        this.paymentNotificationStatus = paymentNotificationStatus;
        this.isFromOutside = isFromOutside;
        this.pinRetries = pinRetries;
        this.clientAlternateName = clientAlternateName;
        this.firstBuzzSent = firstBuzzSent;
        this.wantsBusinessClass = wantsBusinessClass;
        this.zonePolygonId = zonePolygonId;
        this.deviceId = deviceId;
        this.osId = osId;
        this.iosPushBid = iosPushBid;
        this.clientDispeceratId = clientDispeceratId;
        this.clientDispeceratOperatorId = clientDispeceratOperatorId;
        this.clientDispeceratOnly = clientDispeceratOnly;
        this.clientDispeceratLevel = clientDispeceratLevel;
        this.orderSource = orderSource;
        this.orderTelLine = orderTelLine;
        this.cancelReason = cancelReason;
        this.driverIndicative = driverIndicative;
        this.driver = driver;
        this.cardPaidAmount = cardPaidAmount;
        this.cardPolyline = cardPolyline;
    }
}
