/*
 * Holds one notification from server JSON together with the driver it refers to, and gives it an
 * identity based on id alone.
 */
package ro.weldanix.android.client.repository.networking.models;

import com.google.gson.annotations.SerializedName;

public final class RetrofitNotification {

    /**
     * id and source are primitive ints, so a missing key leaves 0 instead of null.
     */
    @SerializedName("id") public final int id;
    @SerializedName("source") public final int source;
    @SerializedName("message") public final String message;
    @SerializedName("real_send_date") public final String sendDate;
    @SerializedName("driver") public final RetrofitDriver driver;

    public RetrofitNotification(final int id,
                                final int source,
                                final String message,
                                final String sendDate,
                                final RetrofitDriver driver) {

        this.id = id;
        this.source = source;
        this.message = message;
        this.sendDate = sendDate;
        this.driver = driver;
    }

    /**
     * Equality and hashCode both use only id, so two notifications with the same id but different
     * messages count as equal, and a HashSet keeps just one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        if (o == null || RetrofitNotification.class != o.getClass())
            return false;

        final RetrofitNotification that = (RetrofitNotification) o;
        return id == that.id;
    }

    @Override
    public String toString() {
        return "Notification{" +
                "id=" + id +
                '}';
    }

    @Override
    public int hashCode() {
        return id;
    }
}
