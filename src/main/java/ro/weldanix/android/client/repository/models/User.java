/*
 * Holds one client account as public final fields: contact details, password, device registration
 * id, status code, API token, voucher code, ride and point counts, and favourite and blocked
 * driver counts. writeToParcel and the Parcel constructor move these through an Android Parcel in
 * one shared order. A presence byte goes before each nullable Integer, and strings are written
 * directly. CREATOR lets the platform rebuild instances.
 */
package ro.weldanix.android.client.repository.models;

import android.os.Parcel;
import android.os.Parcelable;


/**
 * Immutable client account record that can be passed between components as a Parcel and exposed
 * that gives its id, avatar and name through getId, getAvatar and getName.
 */
public final class User implements Parcelable
{
    public final Integer userId;
    public final String email;
    public final String firstname;
    public final String lastname;
    /**
     * Goes into the parcel as a plain string, like the other string fields.
     */
    public final String password;
    public final String phoneCountryPrefix;
    public final String countryIsoCode;
    public final String phoneNumber;
    public final String profilePictureUrl;
    public final String deviceRegId;
    public final Integer status;
    public final String apiToken;
    public final String corporateVoucherCode;
    public final Integer ridesNumber;
    public final Integer pointsNumber;
    public final String idDts;
    public final Integer favoriteDriversNumber;
    public final Integer blockedDriversNumber;

    /**
     * Stores each argument as given, with no checks, so any field may be null.
     */
    public User(Integer userId,
                String email,
                String firstname,
                String lastname,
                String password,
                String phoneCountryPrefix,
                String countryIsoCode,
                String phoneNumber,
                String profilePictureUrl,
                String deviceRegId,
                Integer status,
                String apiToken,
                String corporateVoucherCode,
                Integer ridesNumber,
                Integer pointsNumber,
                String idDts,
                Integer favoriteDriversNumber,
                Integer blockedDriversNumber)
    {
        this.userId = userId;
        this.email = email;
        this.firstname = firstname;
        this.lastname = lastname;
        this.password = password;
        this.phoneCountryPrefix = phoneCountryPrefix;
        this.countryIsoCode = countryIsoCode;
        this.phoneNumber = phoneNumber;
        this.profilePictureUrl = profilePictureUrl;
        this.deviceRegId = deviceRegId;
        this.status = status;
        this.apiToken = apiToken;
        this.corporateVoucherCode = corporateVoucherCode;
        this.ridesNumber = ridesNumber;
        this.pointsNumber = pointsNumber;
        this.idDts = idDts;
        this.favoriteDriversNumber = favoriteDriversNumber;
        this.blockedDriversNumber = blockedDriversNumber;
    }

    /**
     * Unlike the short Driver constructor, the parameter order here matches the full constructor.
     * User(3, "Ion", "Pop") sets firstname "Ion" and lastname "Pop" and leaves the other fifteen
     * fields null.
     */
    public User(Integer userId, String firstname, String lastname)
    {
        this(userId, null, firstname, lastname,
                null, null, null, null, null, null, null,
                null, null, null, null, null, null, null);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, and a single read out of place
     * misaligns every field after it.
     */
    protected User(Parcel in)
    {
        // A presence byte of 0 means the id was null and no int follows.
        if (in.readByte() == 0) {
            this.userId = null;
        } else {
            this.userId = in.readInt();
        }
        this.email = in.readString();
        this.firstname = in.readString();
        this.lastname = in.readString();
        this.password = in.readString();
        this.phoneCountryPrefix = in.readString();
        this.countryIsoCode = in.readString();
        this.phoneNumber = in.readString();
        this.profilePictureUrl = in.readString();
        this.deviceRegId = in.readString();
        // Like every Integer here, status is preceded by a presence byte, so null survives the
        // round trip.
        if (in.readByte() == 0) {
            this.status = null;
        } else {
            this.status = in.readInt();
        }
        this.apiToken = in.readString();
        this.corporateVoucherCode = in.readString();
        if (in.readByte() == 0) {
            this.ridesNumber = null;
        } else {
            this.ridesNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            this.pointsNumber = null;
        } else {
            this.pointsNumber = in.readInt();
        }
        this.idDts = in.readString();
        if (in.readByte() == 0) {
            this.favoriteDriversNumber = null;
        } else {
            this.favoriteDriversNumber = in.readInt();
        }
        if (in.readByte() == 0) {
            this.blockedDriversNumber = null;
        } else {
            this.blockedDriversNumber = in.readInt();
        }
    }

    /**
     * The platform finds this field by name to rebuild User objects and arrays.
     */
    public static final Creator<User> CREATOR = new Creator<User>()
    {
        @Override
        public User createFromParcel(final Parcel in)
        {
            return new User(in);
        }

        @Override
        public User[] newArray(final int size)
        {
            return new User[size];
        }
    };

    /**
     * Zero, because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags)
    {
        // A null id becomes a lone 0 byte, and id 12 becomes a 1 byte followed by the int 12.
        if (userId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(userId);
        }
        dest.writeString(email);
        dest.writeString(firstname);
        dest.writeString(lastname);
        dest.writeString(password);
        dest.writeString(phoneCountryPrefix);
        dest.writeString(countryIsoCode);
        dest.writeString(phoneNumber);
        dest.writeString(profilePictureUrl);
        dest.writeString(deviceRegId);
        if (status == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(status);
        }
        dest.writeString(apiToken);
        dest.writeString(corporateVoucherCode);
        if (ridesNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(ridesNumber);
        }
        if (pointsNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(pointsNumber);
        }
        dest.writeString(idDts);
        if (favoriteDriversNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(favoriteDriversNumber);
        }
        // This is the last field written, so the reader's last read must be blockedDriversNumber
        // too.
        if (blockedDriversNumber == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(blockedDriversNumber);
        }
    }

    /**
     * Gives "12" for id 12 and the text "null" when userId is null, never a null reference.
     */
    public String getId()
    {
        return String.valueOf(userId);
    }

    public String getAvatar()
    {
        return profilePictureUrl;
    }

    /**
     * Only the first name is returned, not the full name.
     */
    public String getName()
    {
        return firstname;
    }
}
