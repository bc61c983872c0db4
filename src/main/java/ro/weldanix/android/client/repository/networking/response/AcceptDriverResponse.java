/*
 * Envelope for the reply to accepting a driver: BaseResponse carries the shared keys, and Data
 * holds only the driver details.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class AcceptDriverResponse extends BaseResponse<AcceptDriverResponse.Data> {


    public static class Data {

        /**
         * Reuses InitResponse.DriverInfo, so eta, distance and driver decode here exactly as they
         * do in the init reply.
         */
        @SerializedName("driver_info")
        public final InitResponse.DriverInfo driverInfo;

        public Data(InitResponse.DriverInfo driverInfo) {
            this.driverInfo = driverInfo;
        }
    }

    public AcceptDriverResponse(Boolean status, Data data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
