/*
 * Decodes the blacklisted-driver reply: data is an object whose drivers key holds RetrofitDriver
 * entries, not a bare array as in HasDriverForOrderResponse.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import ro.weldanix.android.client.repository.networking.models.RetrofitDriver;

import com.google.gson.annotations.SerializedName;

public final class GetBlacklistedDriversResponse extends BaseResponse<GetBlacklistedDriversResponse.Data> {

    public static class Data {
        /**
         * Null when the key is absent, so it cannot be assumed to be an empty list.
         */
        @SerializedName("drivers")
        public final List<RetrofitDriver> drivers;

        public Data(List<RetrofitDriver> drivers) {
            this.drivers = drivers;
        }
    }

    public GetBlacklistedDriversResponse(Boolean status, Data data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
