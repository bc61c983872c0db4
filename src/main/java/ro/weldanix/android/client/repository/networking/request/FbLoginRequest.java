package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Facebook user id and access token.
 */
public final class FbLoginRequest {
    @c_2("fb_user_id")
    public final String userId;
    @c_2("fb_token")
    public final String token;

    /**
     * The token comes first here, although the fields are declared in the other order.
     */
    public FbLoginRequest(String token, String userId) {
        this.token = token;
        this.userId = userId;
    }
}
