package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Links a user id to an FCM token.
 */
public final class ActivateUserRequest {

    @c_2("user_id")
    public final Integer userId;
    @c_2("fcm_token")
    public final String fcmToken;

    public ActivateUserRequest(Integer userId, String fcmToken) {
        this.userId = userId;
        this.fcmToken = fcmToken;
    }
}
