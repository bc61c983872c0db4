/*
 * Decodes one page of order history: data holds an orders object that carries the page number, the
 * last page, the page size and the RetrofitOrder list, with the same nesting as driver history.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import ro.weldanix.android.client.repository.networking.models.RetrofitOrder;

import com.google.gson.annotations.SerializedName;

public final class GetOrdersHistoryResponse extends BaseResponse<GetOrdersHistoryResponse.Data> {

    /**
     * Example: currentPage 1, lastPage 3 and itemsPerPage 10 give at most 30 orders across all
     * pages, with this object holding up to 10 of them.
     */
    public static class Orders {
        @SerializedName("current_page")
        public final Integer currentPage;

        @SerializedName("last_page")
        public final Integer lastPage;

        /**
         * Renamed from per_page; the annotation, not the field name, decides the JSON key.
         */
        @SerializedName("per_page")
        public final Integer itemsPerPage;

        @SerializedName("data")
        public final List<RetrofitOrder> data;

        public Orders(Integer currentPage, Integer lastPage, Integer itemsPerPage, List<RetrofitOrder> data) {
            this.currentPage = currentPage;
            this.lastPage = lastPage;
            this.itemsPerPage = itemsPerPage;
            this.data = data;
        }
    }

    public static class Data {
        @SerializedName("orders")
        public final Orders orders;

        public Data(Orders orders) {
            this.orders = orders;
        }
    }

    public GetOrdersHistoryResponse(Boolean status, Data data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
