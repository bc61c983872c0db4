/*
 * Decodes one page of driver history: data holds a drivers object, which carries the page number,
 * the last page number and the RetrofitDriver list for that page.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import ro.weldanix.android.client.repository.networking.models.RetrofitDriver;

import com.google.gson.annotations.SerializedName;

public final class GetDriversHistoryResponse extends BaseResponse<GetDriversHistoryResponse.Data> {

    /**
     * Paging wrapper: more pages remain while currentPage is below lastPage, so page 2 of 5 leaves
     * pages 3, 4 and 5 to fetch.
     */
    public static class Drivers {
        @SerializedName("current_page")
        public final Integer currentPage;

        /**
         * Its key is data nested inside the envelope's own data, so the JSON path is
         * data.drivers.data.
         */
        @SerializedName("data")
        public final List<RetrofitDriver> data;

        @SerializedName("last_page")
        public final Integer lastPage;

        public Drivers(Integer currentPage, List<RetrofitDriver> data, Integer lastPage) {
            this.currentPage = currentPage;
            this.data = data;
            this.lastPage = lastPage;
        }
    }

    public static class Data {
        @SerializedName("drivers")
        public final Drivers drivers;

        public Data(Drivers drivers) {
            this.drivers = drivers;
        }
    }

    public GetDriversHistoryResponse(Boolean status, Data data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
