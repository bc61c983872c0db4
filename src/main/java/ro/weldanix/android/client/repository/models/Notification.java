/*
 * Carries one notification with its id, source code, message, send date and an optional Driver,
 * and can cross component boundaries as a Parcel. The Parcel constructor reads ints and strings in
 * the order writeToParcel writes them, and the driver comes last as a nested parcelable. Identity
 * rests on the id alone, since equals, hashCode and toString ignore every other field.
 */
package ro.weldanix.android.client.repository.models;

import android.os.Parcel;
import android.os.Parcelable;

public final class Notification implements Parcelable {
    public final int id;
    public final int source;
    public final String message;
    public final String sendDate;
    public final Driver driver;

    public Notification(int id, int source, String message, String sendDate, Driver driver) {
        this.id = id;
        this.source = source;
        this.message = message;
        this.sendDate = sendDate;
        this.driver = driver;
    }

    private Notification(Parcel in) {
        id = in.readInt();
        source = in.readInt();
        message = in.readString();
        sendDate = in.readString();
        // readParcelable returns null when the writer stored a null driver, so a notification
        // without a driver survives the round trip.
        driver = in.readParcelable(Driver.class.getClassLoader());
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (object == null || getClass() != object.getClass()) return false;

        Notification that = (Notification) object;
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Uses the id itself as the hash, which stays consistent with equals comparing only the
        // id.
        return id;
    }

    @Override
    public String toString() {
        return "Notification{" +
                "id=" + id +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(id);
        dest.writeInt(source);
        dest.writeString(message);
        dest.writeString(sendDate);
        dest.writeParcelable(driver, flags);
    }

    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(final Parcel in) {
            return new Notification(in);
        }

        @Override
        public Notification[] newArray(final int size) {
            return new Notification[size];
        }
    };
}
