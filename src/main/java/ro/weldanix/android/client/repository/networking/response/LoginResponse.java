/*
 * Envelope for the login reply; data decodes directly into a RetrofitUser, without the errors list
 * that FbLoginResponse adds.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import ro.weldanix.android.client.repository.networking.models.RetrofitUser;

public final class LoginResponse extends BaseResponse<RetrofitUser> {


    public LoginResponse(Boolean status, RetrofitUser data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
