/*
 * JSON body that links a user id to the token given as fcm_token, under user_id and fcm_token.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class ActivateUserRequest {

    @SerializedName("user_id")
    public final Integer userId;
    @SerializedName("fcm_token")
    public final String fcmToken;

    public ActivateUserRequest(Integer userId, String fcmToken) {
        this.userId = userId;
        this.fcmToken = fcmToken;
    }
}
