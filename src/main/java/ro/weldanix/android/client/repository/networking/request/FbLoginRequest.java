/*
 * Login body carrying the values sent as fb_user_id and fb_token.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class FbLoginRequest {
    @SerializedName("fb_user_id")
    public final String userId;
    @SerializedName("fb_token")
    public final String token;

    /**
     * Takes the token before the user id, the reverse of the field order.
     */
    public FbLoginRequest(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }
}
