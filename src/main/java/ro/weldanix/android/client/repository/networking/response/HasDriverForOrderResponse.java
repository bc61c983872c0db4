/*
 * Decodes the drivers offered for an order: data is a JSON array, so D is List<Data>, and each
 * entry pairs a RetrofitDriver with its arrival estimate, response time string and distance.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import ro.weldanix.android.client.repository.networking.models.RetrofitDriver;

import com.google.gson.annotations.SerializedName;

public final class HasDriverForOrderResponse extends BaseResponse<List<HasDriverForOrderResponse.Data>> {

    /**
     * Same fields and keys as InitResponse.DriverInfo but a separate class, so a change to one
     * does not carry over to the other.
     */
    public static class Data {

        @SerializedName("driver")
        public final RetrofitDriver driver;

        @SerializedName("eta")
        public final Integer eta;

        @SerializedName("driver_response_time")
        public final String driverResponseTime;

        @SerializedName("distance")
        public final Double distance;

        public Data(RetrofitDriver driver, Integer eta, String driverResponseTime, Double distance) {
            this.driver = driver;
            this.eta = eta;
            this.driverResponseTime = driverResponseTime;
            this.distance = distance;
        }
    }

    public HasDriverForOrderResponse(Boolean status, List<Data> data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
