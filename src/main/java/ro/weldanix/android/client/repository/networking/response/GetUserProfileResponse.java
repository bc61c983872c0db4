/*
 * Envelope for the user profile reply; data decodes straight into a RetrofitUser with no wrapper
 * object, the same shape as LoginResponse.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import ro.weldanix.android.client.repository.networking.models.RetrofitUser;

public final class GetUserProfileResponse extends BaseResponse<RetrofitUser> {

    public GetUserProfileResponse(Boolean status, RetrofitUser data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
