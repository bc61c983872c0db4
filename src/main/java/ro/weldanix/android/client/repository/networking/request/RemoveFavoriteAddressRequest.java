/*
 * Sends one address id inside a one-element address_id array, together with its nickname.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class RemoveFavoriteAddressRequest {

    @SerializedName("nickname")
    public final String nickname;
    @SerializedName("address_id")
    public final long[] addressId = new long[1];

    public RemoveFavoriteAddressRequest(Long addressId, String nickname) {
        // Unboxing the Long throws NullPointerException when addressId is null.
        this.addressId[0] = addressId;
        this.nickname = nickname;
    }
}
