/*
 * Carries client settings from the server: Data has no declared constructor, so each field starts
 * at a built-in default that a present JSON key overwrites.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class GetClientAppSettingsResponse extends BaseResponse<GetClientAppSettingsResponse.Data> {

    public static final class Data {

        @Expose
        @SerializedName("max_lifetime_order")
        public Integer maxLifetimeOrder = 60;

        @Expose
        @SerializedName("max_waiting_timer")
        public Integer maxWaitingTimer = 25;

        @Expose
        @SerializedName("search_polling_interval")
        public Integer searchPollingInterval = 1;

        @Expose
        @SerializedName("active_order_polling_interval")
        public Integer activeOrderPollingInterval = 5;

    }

    public GetClientAppSettingsResponse(Boolean status, Data data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }

}
