/*
 * Decodes a user's addresses: Data splits them into the history and favorites arrays, each a list
 * of RetrofitAddress, inside the usual BaseResponse envelope.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import ro.weldanix.android.client.repository.networking.models.RetrofitAddress;

import com.google.gson.annotations.SerializedName;

public final class GetAddressesResponse extends BaseResponse<GetAddressesResponse.Data> {

    public class Data {

        /**
         * The Java names differ from the JSON keys, so a rename must leave the annotations
         * matching history and favorites.
         */
        @SerializedName("history")
        public final List<RetrofitAddress> historyAddresses;

        @SerializedName("favorites")
        public final List<RetrofitAddress> favoriteAddresses;

        public Data(List<RetrofitAddress> historyAddresses, List<RetrofitAddress> favoriteAddresses) {
            this.historyAddresses = historyAddresses;
            this.favoriteAddresses = favoriteAddresses;
        }
    }

    public GetAddressesResponse(Boolean status, Data data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
