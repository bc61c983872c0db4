/*
 * Decodes a count of drivers in traffic: data is an object whose drivers key is a single integer,
 * not a driver list.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class GetDriversInTrafficResponse extends BaseResponse<GetDriversInTrafficResponse.Drivers> {

    public static class Drivers {
        /**
         * A nullable count; the name follows the JSON key, not a collection.
         */
        @SerializedName("drivers")
        public final Integer drivers;

        public Drivers(Integer drivers) {
            this.drivers = drivers;
        }
    }

    public GetDriversInTrafficResponse(Boolean status, Drivers drivers, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, drivers, message, humanMessage, totalTime);
    }
}
