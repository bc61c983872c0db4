/*
 * Decodes a client lookup reply whose data is a JSON array, so D is List<Data>. Each entry holds a
 * user id, an area code string and two flags.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class GetClientByParamsResponse extends BaseResponse<List<GetClientByParamsResponse.Data>> {

    /**
     * The flags are Boolean objects, so a missing key leaves null; null has to be handled apart
     * from false when branching on shouldVerifySms or hasPassword.
     */
    public static final class Data {
        @SerializedName("user_id")
        public final Integer userId;

        @SerializedName("should_verify_sms")
        public final Boolean shouldVerifySms;

        @SerializedName("phone_area_code")
        public final String phoneAreaCode;

        @SerializedName("has_password")
        public final Boolean hasPassword;

        public Data(Integer userId, Boolean shouldVerifySms, String phoneAreaCode, Boolean hasPassword) {
            this.userId = userId;
            this.shouldVerifySms = shouldVerifySms;
            this.phoneAreaCode = phoneAreaCode;
            this.hasPassword = hasPassword;
        }
    }

    public GetClientByParamsResponse(Boolean status, List<Data> data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
