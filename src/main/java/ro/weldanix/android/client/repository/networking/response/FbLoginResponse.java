/*
 * Login reply whose data decodes as a RetrofitUser; besides the shared envelope keys it also reads
 * an errors list, which no other reply type here adds.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import ro.weldanix.android.client.repository.networking.models.RetrofitUser;

import com.google.gson.annotations.SerializedName;

public final class FbLoginResponse extends BaseResponse<RetrofitUser> {

    @SerializedName("errors")
    public final List<String> errors;

    public FbLoginResponse(Boolean status, RetrofitUser data, List<String> message, List<String> humanMessage, String totalTime, List<String> errors) {
        super(status, data, message, humanMessage, totalTime);
        this.errors = errors;
    }

}
