/*
 * Describes one order: the pickup address and coordinates, city and country, status, requested
 * options, assigned driver, details, payment method, destination, and card amount and polyline.
 * The first constructor builds a new order from input, with no id, no driver and Status.Initiated.
 * The second rebuilds a complete order, including id, status, driver and date, but leaves options
 * null. writeToParcel and the Parcel constructor share one field order: nullable numbers travel
 * behind a presence byte, status goes through the generic value encoding and the driver is nested
 * as its own parcelable.
 */
package ro.weldanix.android.client.repository.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import ro.weldanix.android.client.repository.mapper.Status;

public final class Order implements Parcelable
{
    /**
     * Null for orders made by the first constructor. Only the second constructor and the parcel
     * set it.
     */
    public final Integer id;

    public final String streetName;
    public final Double latitude;
    public final Double longitude;
    public final String streetNo;
    public final String town;
    public final String blockNo;
    public final String blockStair;
    public final Integer cityId;
    public final String country;
    public final String neighbourhood;
    public final Integer isByDispecer;
    /**
     * Set to Status.Initiated by the first constructor and taken as given by the second.
     */
    public final Status status;
    /**
     * Only the first constructor fills this list; the second leaves it null.
     */
    public final List<Integer> options;
    public final Driver driver;

    // Details about the order
    public final String details;
    public final String orderDate;
    public final Integer paymentMethod;
    public final String pickupExternalId;

    // Destination
    public final Double destinationLatitude;
    public final Double destinationLongitude;
    public final String destinationStreetName;
    public final String destinationStreetNumber;
    public final String destinationTown;
    public final String destinationExternId;
    public final String cardPaidAmount;
    public final String cardPolyline;

    /**
     * Builds an order that has not been placed yet: id and driver are null, status is Initiated,
     * and card amount and polyline are null whatever the caller passes.
     */
    public Order(String streetName,
                 Double latitude,
                 Double longitude,
                 String streetNo,
                 String town,
                 String blockNo,
                 String blockStair,
                 Integer cityId,
                 String country,
                 String neighbourhood,
                 Integer isByDispecer,
                 List<Integer> options,
                 String details,
                 Integer paymentMethod,
                 String pickupExternalId,
                 Integer srvType, /** Not used */
                 Double destinationLatitude,
                 Double destinationLongitude,
                 String destinationStreetName,
                 String destinationStreetNumber,
                 String destinationTown,
                 String destinationExternId,
                 String cardPaidAmount,
                 String cardPolyline)
    {
        this.streetName = streetName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.streetNo = streetNo;
        this.town = town;
        this.blockNo = blockNo;
        this.blockStair = blockStair;
        this.cityId = cityId;
        this.country = country;
        this.neighbourhood = neighbourhood;
        this.isByDispecer = isByDispecer;
        status = Status.Initiated;
        this.options = options;
        this.driver = null;
        this.details = details;
        this.orderDate = "";
        this.paymentMethod = paymentMethod;
        this.pickupExternalId = pickupExternalId;
        this.destinationLatitude = destinationLatitude;
        this.destinationLongitude = destinationLongitude;
        this.destinationStreetName = destinationStreetName;
        this.destinationStreetNumber = destinationStreetNumber;
        this.destinationTown = destinationTown;
        this.destinationExternId = destinationExternId;
        this.cardPaidAmount = null;
        this.cardPolyline = null;
        id = null;
    }

    /**
     * Takes every stored field except options, which it sets to null. Arguments are stored without
     * checks.
     */
    public Order(Integer id,
                 String streetName,
                 Double latitude,
                 Double longitude,
                 String streetNo,
                 String town,
                 String blockNo,
                 String blockStair,
                 Integer cityId,
                 String country,
                 String neighbourhood,
                 Integer isByDispecer,
                 Status status,
                 Driver driver,
                 String details,
                 String orderDate,
                 Integer paymentMethod,
                 String pickupExternalId,
                 Double destinationLatitude,
                 Double destinationLongitude,
                 String destinationStreetName,
                 String destinationStreetNumber,
                 String destinationTown,
                 String destinationExternId,
                 String cardPaidAmount,
                 String cardPolyline)
    {
        this.id = id;
        this.streetName = streetName;
        this.latitude = latitude;
        this.longitude = longitude;
        this.streetNo = streetNo;
        this.town = town;
        this.blockNo = blockNo;
        this.blockStair = blockStair;
        this.cityId = cityId;
        this.country = country;
        this.neighbourhood = neighbourhood;
        this.isByDispecer = isByDispecer;
        this.status = status;
        this.driver = driver;
        this.options = null;
        this.details = details;
        this.orderDate = orderDate;
        this.paymentMethod = paymentMethod;
        this.pickupExternalId = pickupExternalId;
        this.destinationLatitude = destinationLatitude;
        this.destinationLongitude = destinationLongitude;
        this.destinationStreetName = destinationStreetName;
        this.destinationStreetNumber = destinationStreetNumber;
        this.destinationTown = destinationTown;
        this.destinationExternId = destinationExternId;
        this.cardPaidAmount = cardPaidAmount;
        this.cardPolyline = cardPolyline;
    }

    /**
     * Mirrors writeToParcel step by step. Each read must stay at the same position as its write,
     * or later fields decode from the wrong bytes.
     */
    protected Order(Parcel in)
    {
        // A 0 byte means null with no value after it, while a 1 byte is followed by the int.
        if (in.readByte() == 0) {
            id = null;
        } else {
            id = in.readInt();
        }
        streetName = in.readString();
        if (in.readByte() == 0) {
            latitude = null;
        } else {
            latitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            longitude = null;
        } else {
            longitude = in.readDouble();
        }
        streetNo = in.readString();
        town = in.readString();
        blockNo = in.readString();
        blockStair = in.readString();
        if (in.readByte() == 0) {
            cityId = null;
        } else {
            cityId = in.readInt();
        }
        country = in.readString();
        neighbourhood = in.readString();
        if (in.readByte() == 0) {
            isByDispecer = null;
        } else {
            isByDispecer = in.readInt();
        }
        // readValue reads the type tag written by writeValue and rebuilds the object with the
        // class loader of Status, and the cast treats that object as a Status.
        status = (Status) in.readValue(Status.class.getClassLoader());
        // Options are not in the parcel, so a rebuilt order always has them as null
        // even if the sent order had them set.
        options = null;
        // Comes back as null when the writer stored a null driver.
        driver = in.readParcelable(Driver.class.getClassLoader());
        details = in.readString();
        orderDate = in.readString();
        // Read as a plain int with no presence byte, so after a round trip paymentMethod is always
        // a non-null Integer.
        paymentMethod = in.readInt();
        pickupExternalId = in.readString();
        if (in.readByte() == 0) {
            destinationLatitude = null;
        } else {
            destinationLatitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            destinationLongitude = null;
        } else {
            destinationLongitude = in.readDouble();
        }
        destinationStreetName = in.readString();
        destinationStreetNumber = in.readString();
        destinationTown = in.readString();
        destinationExternId = in.readString();
        cardPaidAmount = in.readString();
        cardPolyline = in.readString();
    }

    /**
     * Platform entry point for rebuilding orders from a parcel, which calls the Parcel
     * constructor.
     */
    public static final Creator<Order> CREATOR = new Creator<Order>()
    {
        @Override
        public Order createFromParcel(final Parcel in)
        {
            return new Order(in);
        }

        @Override
        public Order[] newArray(final int size)
        {
            return new Order[size];
        }
    };

    /**
     * No file descriptors are written, so this is zero.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Options are not written, matching the reader, which sets them to null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Each nullable number writes 1 and then its value, or just 0 for null. For a latitude of
        // 44.4 the bytes are a 1 followed by the double.
        if (id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(id);
        }
        dest.writeString(streetName);
        if (latitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(latitude);
        }
        if (longitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(longitude);
        }
        dest.writeString(streetNo);
        dest.writeString(town);
        dest.writeString(blockNo);
        dest.writeString(blockStair);
        if (cityId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(cityId);
        }
        dest.writeString(country);
        dest.writeString(neighbourhood);
        if (isByDispecer == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(isByDispecer);
        }
        // writeValue puts a type tag before the value so readValue can rebuild it without knowing
        // its class in advance.
        dest.writeValue(status);
        // Written at the same point where the reader expects it, after status and before
        // details.
        dest.writeParcelable(driver, flags);
        dest.writeString(details);
        dest.writeString(orderDate);
        // Written without a presence byte, matching the plain readInt on the reading side.
        dest.writeInt(paymentMethod);
        dest.writeString(pickupExternalId);
        if (destinationLatitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(destinationLatitude);
        }
        if (destinationLongitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(destinationLongitude);
        }
        dest.writeString(destinationStreetName);
        dest.writeString(destinationStreetNumber);
        dest.writeString(destinationTown);
        dest.writeString(destinationExternId);
        // Card amount and polyline are the last two strings written and read, so a new field added
        // after them must go at the end of both methods.
        dest.writeString(cardPaidAmount);
        dest.writeString(cardPolyline);
    }
}
