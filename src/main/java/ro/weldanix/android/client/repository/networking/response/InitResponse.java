/*
 * Decodes the startup reply that tells the client which of three states applies: an active order,
 * a campaign, or an order feedback payload. Data carries all the candidate payloads side by side,
 * and its three has methods choose among them by checking which keys are null. The nested classes
 * are plain Gson targets, and AcceptDriverResponse also reuses DriverInfo.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import ro.weldanix.android.client.repository.networking.models.RetrofitDriver;
import ro.weldanix.android.client.repository.networking.models.RetrofitOrder;

import com.google.gson.annotations.SerializedName;

public final class InitResponse extends BaseResponse<InitResponse.Data> {

    /**
     * Pairs a short order summary with the driver shown for it; both parts come from nested JSON
     * objects under order and driver.
     */
    public static class OrderFeedbackResponse {

        public static class OrderPayload {
            @SerializedName("id")
            public final Integer id;

            @SerializedName("status")
            public final Integer status;

            @SerializedName("pickup_address")
            public final String pickupAddress;

            /**
             * Package-private constructor, so code outside this package cannot build one directly,
             * while Gson still fills instances from JSON.
             */
            OrderPayload(Integer id, Integer status, String pickupAddress) {
                this.id = id;
                this.status = status;
                this.pickupAddress = pickupAddress;
            }
        }

        public static class DriverPayload {
            @SerializedName("id")
            public final Integer id;

            @SerializedName("firstname")
            public final String firstName;

            @SerializedName("profile_picture_url")
            public final String profilePictureUrl;

            @SerializedName("taxi_firm")
            public final String taxiFirm;

            @SerializedName("call_sign")
            public final String callSign;

            @SerializedName("car_model")
            public final String carModel;

            @SerializedName("car_license_number")
            public final String carPlateNumber;

            /**
             * reviews and rating are kept as strings, so any arithmetic on them needs parsing
             * first.
             */
            @SerializedName("reviews")
            public final String reviews;

            @SerializedName("rating")
            public final String rating;

            /**
             * Primitive booleans: a missing key leaves false, and unlike the Boolean objects
             * elsewhere they can never be null.
             */
            @SerializedName("is_favorite")
            public final boolean isFavorite;

            @SerializedName("is_blocked")
            public final boolean isBlocked;

            DriverPayload(Integer id, String firstName, String profilePictureUrl,
                                 String taxiFirm, String callSign, String carModel,
                                 String carPlateNumber, String reviews, String rating,
                                 boolean isFavorite, boolean isBlocked) {
                this.id = id;
                this.firstName = firstName;
                this.profilePictureUrl = profilePictureUrl;
                this.taxiFirm = taxiFirm;
                this.callSign = callSign;
                this.carModel = carModel;
                this.carPlateNumber = carPlateNumber;
                this.reviews = reviews;
                this.rating = rating;
                this.isFavorite = isFavorite;
                this.isBlocked = isBlocked;
            }
        }

        @SerializedName("order")
        public final InitResponse.OrderFeedbackResponse.OrderPayload orderPayload;

        @SerializedName("driver")
        public final InitResponse.OrderFeedbackResponse.DriverPayload driverPayload;

        public OrderFeedbackResponse(OrderPayload orderPayload, DriverPayload driverPayload) {
            this.orderPayload = orderPayload;
            this.driverPayload = driverPayload;
        }
    }

    /**
     * Every field except type is a String, isActive included, so its text has to be checked rather
     * than treated as a boolean.
     */
    public static class PreferredPaymentMethod {
        @SerializedName("id")
        public final String id;

        @SerializedName("type")
        public final Integer type;

        @SerializedName("info")
        public final String info;

        @SerializedName("is_active")
        public final String isActive;

        @SerializedName("provider")
        public final String provider;

        /**
         * Left unparsed; no date handling happens in this class.
         */
        @SerializedName("token_expiration")
        public final String tokenExpiration;

        public PreferredPaymentMethod(String id, Integer type, String info, String isActive, String provider, String tokenExpiration) {
            this.id = id;
            this.type = type;
            this.info = info;
            this.isActive = isActive;
            this.provider = provider;
            this.tokenExpiration = tokenExpiration;
        }
    }

    public static class CampaignResponse {
        @SerializedName("id")
        public final Integer id;

        @SerializedName("type")
        public final Integer type;

        @SerializedName("url")
        public final String url;

        public CampaignResponse(Integer id, Integer type, String url) {
            this.id = id;
            this.type = type;
            this.url = url;
        }
    }

    /**
     * Driver offer details; this is also the payload of AcceptDriverResponse.Data, so an edit here
     * changes both replies.
     */
    public static class DriverInfo {

        @SerializedName("eta")
        public final Integer eta;

        @SerializedName("driver_response_time")
        public final String driverResponseTime;

        @SerializedName("distance")
        public final Double distance;

        @SerializedName("driver")
        public final RetrofitDriver driver;

        public DriverInfo(Integer eta, String driverResponseTime, Double distance, RetrofitDriver driver) {
            this.eta = eta;
            this.driverResponseTime = driverResponseTime;
            this.distance = distance;
            this.driver = driver;
        }
    }

    public static class Data {

        @SerializedName("error")
        public final Integer error;

        @SerializedName("timestamp")
        public final Double timestamp;

        /**
         * Unlike the other fields this one is not final, so it can be replaced after decoding.
         */
        @SerializedName("user_action_campaign")
        public List<InitResponse.CampaignResponse> userActionCampaign;

        @SerializedName("order_feedback")
        public final InitResponse.OrderFeedbackResponse orderFeedbackResponse;

        /**
         * orderId and orderStatus are the keys that all three predicates below test for null.
         */
        @SerializedName("order_id")
        public final Integer orderId;

        @SerializedName("order")
        public final RetrofitOrder order;

        @SerializedName("driver_info")
        public final InitResponse.DriverInfo driverInfo;

        @SerializedName("order_status")
        public final Integer orderStatus;

        @SerializedName("payment_method")
        public final InitResponse.PreferredPaymentMethod paymentMethod;

        @SerializedName("tips")
        public final Integer tips;

        public Data(Integer error, Double timestamp, List<InitResponse.CampaignResponse> userActionCampaign, InitResponse.OrderFeedbackResponse orderFeedbackResponse, Integer orderId, RetrofitOrder order, InitResponse.DriverInfo driverInfo, Integer orderStatus, InitResponse.PreferredPaymentMethod paymentMethod, Integer tips) {
            this.error = error;
            this.timestamp = timestamp;
            this.userActionCampaign = userActionCampaign;
            this.orderFeedbackResponse = orderFeedbackResponse;
            this.orderId = orderId;
            this.order = order;
            this.driverInfo = driverInfo;
            this.orderStatus = orderStatus;
            this.paymentMethod = paymentMethod;
            this.tips = tips;
        }

        /**
         * True only with no order id, no order status and at least one campaign. Example: orderId
         * null, orderStatus null and one campaign gives true; with orderId 7 it is false, and the
         * list is never read because && stops at the first false. It expects the list to be
         * non-null whenever both order keys are null.
         */
        public boolean hasActiveCampaign() {
            return this.orderId == null && this.orderStatus == null && !this.userActionCampaign.isEmpty();
        }

        /**
         * Needs the same null order keys but an empty campaign list, so it and hasActiveCampaign
         * are never both true; a non-null feedback object is the last condition.
         */
        public boolean hasOrderFeedbackPayload() {
            return this.orderId == null && this.orderStatus == null && this.userActionCampaign.isEmpty() && this.orderFeedbackResponse != null;
        }

        /**
         * Needs both keys; orderId 7 with a null orderStatus makes this false, and the other two
         * checks are false as well, so no state applies in that mixed case.
         */
        public boolean hasActiveOrder() {
            return this.orderId != null && this.orderStatus != null;
        }
    }

    public InitResponse(Boolean status, InitResponse.Data data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
