/*
 * Holds one driver's profile, vehicle, position, pricing, rating and favourite/blocked flags as
 * public final fields, and turns them into an Android Parcel and back so the record can travel
 * between components. writeToParcel and the Parcel constructor walk the fields in the same fixed
 * order. Strings go in directly, each nullable number gets a presence byte before its value, and
 * each of the two Booleans is packed into one byte. CREATOR is the hook the platform calls to
 * rebuild instances.
 */
package ro.weldanix.android.client.repository.models;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * Immutable driver record that can be passed between Android components as a Parcel and exposed
 * that gives its id, avatar and name through getId, getAvatar and getName.
 */
public final class Driver implements Parcelable
{
    public static final String PARCELABLE_KEY = "driver";

    /**
     * Nullable. A presence byte goes ahead of it in the parcel, so a missing id comes back as null
     * rather than zero.
     */
    public final Integer driverId;

    public final String phoneNo;
    public final String lastname;
    public final String firstname;
    public final String mobileOsType;
    public final String callSign;
    public final String pricePerKm;
    public final Double lastLatitude;
    public final Double lastLongitude;
    public final String passwordWifi;
    public final String taxiFirm;
    public final String profilePictureUrl;
    public final Float rating;
    public final Double ratingPerc;
    public final Integer reviews;
    public final String carModel;
    public final String currencyCode;
    public final String currencyName;
    public final String pricingMeasureUnit;
    /**
     * Stored as a Boolean so it can be unknown, and the parcel keeps all three states through the
     * byte encoding in writeToParcel.
     */
    public final Boolean isFavorite;
    public final Boolean isBlocked;
    public final String driverLicenceNumber;

    /**
     * Stores every argument as given, without checks, so any field may be null.
     */
    public Driver(Integer driverId,
                  String phoneNo,
                  String lastname,
                  String firstname,
                  String mobileOsType,
                  String callSign,
                  String pricePerKm,
                  Double lastLatitude,
                  Double lastLongitude,
                  String passwordWifi,
                  String taxiFirm,
                  String profilePictureUrl,
                  Float rating,
                  Double ratingPerc,
                  Integer reviews,
                  String carModel,
                  String currencyCode,
                  String currencyName,
                  String pricingMeasureUnit,
                  Boolean isFavorite,
                  Boolean isBlocked,
                  String driverLicenceNumber)
    {
        this.driverId = driverId;
        this.phoneNo = phoneNo;
        this.lastname = lastname;
        this.firstname = firstname;
        this.mobileOsType = mobileOsType;
        this.callSign = callSign;
        this.pricePerKm = pricePerKm;
        this.lastLatitude = lastLatitude;
        this.lastLongitude = lastLongitude;
        this.passwordWifi = passwordWifi;
        this.taxiFirm = taxiFirm;
        this.profilePictureUrl = profilePictureUrl;
        this.rating = rating;
        this.ratingPerc = ratingPerc;
        this.reviews = reviews;
        this.carModel = carModel;
        this.currencyCode = currencyCode;
        this.currencyName = currencyName;
        this.pricingMeasureUnit = pricingMeasureUnit;
        this.isFavorite = isFavorite;
        this.isBlocked = isBlocked;
        this.driverLicenceNumber = driverLicenceNumber;
    }

    /**
     * The parameters take first name before last name, while the full constructor expects last
     * name first, so the call below swaps them back. For Driver(7, "Ana", "Pop"), firstname is
     * "Ana", lastname is "Pop" and the other nineteen fields are null.
     */
    public Driver(Integer driverId, String firstname, String lastname)
    {
        this(driverId, null, lastname, firstname,
                null, null, null, null, null, null,
                null, null, null, null, null, null,
                null, null, null, null, null, null);
    }

    /**
     * Reads in exactly the order writeToParcel writes. Moving, adding or dropping one read shifts
     * every later field onto the wrong bytes.
     */
    protected Driver(Parcel in)
    {
        // A zero presence byte means the writer had null and sent no int after it.
        if (in.readByte() == 0) {
            this.driverId = null;
        } else {
            this.driverId = in.readInt();
        }
        this.phoneNo = in.readString();
        this.lastname = in.readString();
        this.firstname = in.readString();
        this.mobileOsType = in.readString();
        this.callSign = in.readString();
        this.pricePerKm = in.readString();
        // Presence byte for each coordinate, matching writeToParcel below.
        if (in.readByte() == 0) {
            this.lastLatitude = null;
        } else {
            this.lastLatitude = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.lastLongitude = null;
        } else {
            this.lastLongitude = in.readDouble();
        }
        this.passwordWifi = in.readString();
        this.taxiFirm = in.readString();
        this.profilePictureUrl = in.readString();
        if (in.readByte() == 0) {
            this.rating = null;
        } else {
            this.rating = in.readFloat();
        }
        if (in.readByte() == 0) {
            this.ratingPerc = null;
        } else {
            this.ratingPerc = in.readDouble();
        }
        if (in.readByte() == 0) {
            this.reviews = null;
        } else {
            this.reviews = in.readInt();
        }
        this.carModel = in.readString();
        this.currencyCode = in.readString();
        this.currencyName = in.readString();
        this.pricingMeasureUnit = in.readString();
        // Decodes the three-state byte: 0 gives null, 1 gives true, and any other value, such as
        // the 2 the writer uses, gives false.
        byte tmpIsFavorite = in.readByte();
        this.isFavorite = tmpIsFavorite == 0 ? null : tmpIsFavorite == 1;
        byte tmpIsBlocked = in.readByte();
        this.isBlocked = tmpIsBlocked == 0 ? null : tmpIsBlocked == 1;
        this.driverLicenceNumber = in.readString();
    }

    /**
     * Zero says the parcel carries no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Each nullable number is written as a 1 byte and then the value, or as a lone 0 byte for
     * null. Strings are written directly because Parcel stores null strings itself.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        if (driverId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(driverId);
        }
        dest.writeString(phoneNo);
        dest.writeString(lastname);
        dest.writeString(firstname);
        dest.writeString(mobileOsType);
        dest.writeString(callSign);
        dest.writeString(pricePerKm);
        // Writes a presence byte before each coordinate, so null coordinates are kept.
        if (lastLatitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(lastLatitude);
        }
        if (lastLongitude == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(lastLongitude);
        }
        dest.writeString(passwordWifi);
        dest.writeString(taxiFirm);
        dest.writeString(profilePictureUrl);
        if (rating == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeFloat(rating);
        }
        if (ratingPerc == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeDouble(ratingPerc);
        }
        if (reviews == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(reviews);
        }
        dest.writeString(carModel);
        dest.writeString(currencyCode);
        dest.writeString(currencyName);
        dest.writeString(pricingMeasureUnit);
        // Packs each Boolean into one byte: null becomes 0, true becomes 1 and false becomes 2,
        // which the reader maps back.
        dest.writeByte((byte) (isFavorite == null ? 0 : isFavorite ? 1 : 2));
        dest.writeByte((byte) (isBlocked == null ? 0 : isBlocked ? 1 : 2));
        dest.writeString(driverLicenceNumber);
    }

    /**
     * The platform looks up this public static field by name to rebuild Driver objects and arrays
     * from a parcel.
     */
    @SuppressWarnings("unused")
    public static final Creator<Driver> CREATOR = new Creator<Driver>()
    {
        @Override
        public Driver createFromParcel(Parcel in)
        {
            return new Driver(in);
        }

        @Override
        public Driver[] newArray(int size)
        {
            return new Driver[size];
        }
    };

    /**
     * String.valueOf on the boxed id gives "42" for 42 and the text "null" when driverId is null,
     * so this never returns a null reference.
     */
    public String getId()
    {
        return String.valueOf(driverId);
    }

    public String getAvatar()
    {
        return profilePictureUrl;
    }

    /**
     * Returns only the first name. A driver with firstname "Ana" and lastname "Pop" yields "Ana".
     */
    public String getName()
    {
        return firstname;
    }
}
