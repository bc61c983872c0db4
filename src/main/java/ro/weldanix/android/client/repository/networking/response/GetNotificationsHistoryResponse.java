/*
 * Decodes one page of notification history in a flat paging layout: Data holds the page's
 * RetrofitNotification list next to page numbers, item counts, the total and the previous and next
 * page URLs, each read from its own JSON key.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import ro.weldanix.android.client.repository.networking.models.RetrofitNotification;

import com.google.gson.annotations.SerializedName;

public final class GetNotificationsHistoryResponse extends BaseResponse<GetNotificationsHistoryResponse.Data> {

    public static class Data {
        @SerializedName("current_page")
        public final Integer currentPage;

        /**
         * Read from the data key inside the envelope's data, so the JSON path is data.data.
         */
        @SerializedName("data")
        public final List<RetrofitNotification> notifications;

        /**
         * Kept as raw URL strings, and a JSON null is stored as null.
         */
        @SerializedName("next_page_url")
        public final String nextPageUrl;

        @SerializedName("path")
        public final String path;

        @SerializedName("prev_page_url")
        public final String prevPageUrl;

        @SerializedName("last_page")
        public final Integer lastPage;

        /**
         * Typed as Object, so Gson picks the Java type from the JSON token: a number becomes
         * Double, a string stays String, and null stays null.
         */
        @SerializedName("from")
        public final Object from;

        @SerializedName("to")
        public final Object to;

        @SerializedName("total")
        public final Integer total;

        @SerializedName("per_page")
        public final Integer perPage;

        /**
         * Parameter order differs from field declaration order, so arguments must be matched by
         * name when calling it.
         */
        public Data(Integer currentPage, List<RetrofitNotification> notifications, Object from, Integer lastPage, String nextPageUrl, String path, Integer perPage, String prevPageUrl, Object to, Integer total) {
            this.currentPage = currentPage;
            this.notifications = notifications;
            this.from = from;
            this.lastPage = lastPage;
            this.nextPageUrl = nextPageUrl;
            this.path = path;
            this.perPage = perPage;
            this.prevPageUrl = prevPageUrl;
            this.to = to;
            this.total = total;
        }
    }

    public GetNotificationsHistoryResponse(Boolean status, Data data, List<String> message, List<String> humanMessage, String totalTime) {
        super(status, data, message, humanMessage, totalTime);
    }
}
