/*
 * Decodes the state of an order that already has a driver: Data bundles the driver and order
 * models with distance, arrival estimate, status flags and the order's message thread. Each
 * message is a RetrofitOrderMessage, and the envelope fields come from BaseResponse.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import ro.weldanix.android.client.repository.networking.models.RetrofitDriver;
import ro.weldanix.android.client.repository.networking.models.RetrofitOrder;

import com.google.gson.annotations.SerializedName;

public final class DriverInfoForOrderResponse extends BaseResponse<DriverInfoForOrderResponse.Data> {

    /**
     * One message tied to an order; sendDts stays the raw string from send_dts, and type is kept
     * as the server's numeric code.
     */
    public static class RetrofitOrderMessage {
        @SerializedName("id")
        public final Long id;

        @SerializedName("send_dts")
        public final String sendDts;

        @SerializedName("type")
        public final Integer type;

        @SerializedName("order_id")
        public final Integer orderId;

        @SerializedName("name")
        public final String name;

        @SerializedName("message_body")
        public final String messageBody;

        public RetrofitOrderMessage(Long id, String sendDts, Integer type, Integer orderId, String name, String messageBody) {
            this.id = id;
            this.sendDts = sendDts;
            this.type = type;
            this.orderId = orderId;
            this.name = name;
            this.messageBody = messageBody;
        }
    }

    public static class Data {

        @SerializedName("driver")
        public final RetrofitDriver driver;

        @SerializedName("order")
        public final RetrofitOrder order;

        @SerializedName("distance")
        public final Double distance;

        @SerializedName("order_status")
        public final Integer orderStatus;

        /**
         * Read from estimated_arrival_minutes, so the value is in minutes despite the short field
         * name.
         */
        @SerializedName("estimated_arrival_minutes")
        public final Integer eta;

        /**
         * Both finish flags are Boolean objects, so an absent key leaves null rather than false.
         */
        @SerializedName("order_finished")
        public final Boolean orderFinished;

        @SerializedName("order_finished_successfully")
        public final Boolean orderFinishedSuccessfully;

        @SerializedName("messages")
        public final List<RetrofitOrderMessage> messages;

        /**
         * Unlike its neighbours this field is a primitive, non-final boolean, so it is false when
         * the key is missing and can never hold null.
         */
        @SerializedName("secure_payment_verification")
        public boolean securePaymentVerificationRequired;

        /**
         * The last argument is a Boolean that is unboxed into the primitive field, so passing null
         * here throws NullPointerException.
         */
        public Data(RetrofitDriver driver, RetrofitOrder order, Double distance, Integer orderStatus, Integer eta, Boolean orderFinished, Boolean orderFinishedSuccessfully, List<RetrofitOrderMessage> messages, Boolean secureVerificationRequired) {
            this.driver = driver;
            this.order = order;
            this.distance = distance;
            this.orderStatus = orderStatus;
            this.eta = eta;
            this.orderFinished = orderFinished;
            this.orderFinishedSuccessfully = orderFinishedSuccessfully;
            this.messages = messages;
            this.securePaymentVerificationRequired = secureVerificationRequired;
        }
    }

    public DriverInfoForOrderResponse(Boolean status, Data data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
