/*
 * Carries a user record between the app and the server as JSON, with each field bound to a
 * snake_case key through Gson's SerializedName. The first constructor fills the whole profile,
 * including session_key and api_token, and leaves both password fields null. The second fills only
 * identity and contact fields plus a password, and leaves everything else null. All fields are
 * final, so changing a value means building a new instance.
 */
package ro.weldanix.android.client.repository.networking.models;

import com.google.gson.annotations.SerializedName;

public final class RetrofitUser {

    @SerializedName("user_id")
    public final Integer userId;
    /**
     * phoneNo and phoneNumber map to two separate keys, phone_no and phone_number, and are filled
     * independently; the two constructors take them in different positions.
     */
    @SerializedName("phone_no")
    public final String phoneNo;
    @SerializedName("email")
    public final String email;
    @SerializedName("lastname")
    public final String lastname;
    @SerializedName("firstname")
    public final String firstname;
    @SerializedName("phone_number")
    public final String phoneNumber;
    @SerializedName("phone_area_code")
    public final String phoneAreaCode;
    @SerializedName("device_reg_id")
    public final String deviceRegId;
    @SerializedName("mobile_os_type")
    public final String mobileOsType;
    @SerializedName("profile_picture_url")
    public final String profilePictureUrl;
    @SerializedName("points_no")
    public final Integer pointsNumber;
    @SerializedName("status")
    public final Integer status;
    @SerializedName("is_valid_phone_no")
    public final Integer isValidPhoneNumber;
    @SerializedName("id_dts")
    public final String idDts;
    @SerializedName("session_key")
    public final String sessionKey;
    @SerializedName("api_token")
    public final String apiToken;
    @SerializedName("rides_no")
    public final Integer ridesNumber;
    @SerializedName("favorite_drivers_num")
    public final Integer favoriteDriversNumber;
    @SerializedName("blocked_drivers_num")
    public final Integer blockedDriversNumber;
    @SerializedName("should_verify_sms")
    public final Boolean shouldVerifySms;
    /**
     * Held as a Long, so the is_facebook value is read and written as a number rather than as true
     * or false.
     */
    @SerializedName("is_facebook")
    public final Long isFacebook;
    @SerializedName("country_iso_code")
    public final String countryCode;

    @SerializedName("password")
    public final String password;
    @SerializedName("password_confirmation")
    public final String passwordConfirmation;

    /**
     * Parameters run in a different order from the fields: phoneNumber comes before phoneNo and
     * countryCode sits fourth. Most neighbours are Strings, so a misplaced argument still
     * compiles.
     */
    public RetrofitUser(Integer userId, String phoneNumber, String phoneNo, String countryCode, String phoneAreaCode,
                        String lastname,
                        String firstname, String deviceRegId, String mobileOsType, String profilePictureUrl,
                        Integer pointsNumber, Integer status, Integer isValidPhoneNumber, String idDts, String email,
                        String sessionKey, String apiToken, Integer ridesNumber, Integer favoriteDriversNumber,
                        Integer blockedDriversNumber, Boolean shouldVerifySms, Long isFacebook) {
        this.userId = userId;
        this.phoneNumber = phoneNumber;
        this.phoneNo = phoneNo;
        this.countryCode = countryCode;
        this.phoneAreaCode = phoneAreaCode;
        this.lastname = lastname;
        this.firstname = firstname;
        this.deviceRegId = deviceRegId;
        this.mobileOsType = mobileOsType;
        this.profilePictureUrl = profilePictureUrl;
        this.pointsNumber = pointsNumber;
        this.status = status;
        this.isValidPhoneNumber = isValidPhoneNumber;
        this.idDts = idDts;
        this.email = email;
        this.sessionKey = sessionKey;
        this.apiToken = apiToken;
        this.ridesNumber = ridesNumber;
        this.favoriteDriversNumber = favoriteDriversNumber;
        this.blockedDriversNumber = blockedDriversNumber;
        this.shouldVerifySms = shouldVerifySms;
        this.isFacebook = isFacebook;
        // A full profile never carries a password; with Gson's default settings null fields are
        // left out of the written JSON.
        this.password = null;
        this.passwordConfirmation = null;
    }

    /**
     * Argument order is userId, phoneNo, email, phoneNumber, firstname, lastname, phoneAreaCode,
     * password, which differs from the first constructor.
     */
    public RetrofitUser(Integer userId, String phoneNo, String email, String phoneNumber, String firstname,
                        String lastname, String phoneAreaCode, String password) {
        this.userId = userId;
        this.phoneNo = phoneNo;
        this.email = email;
        this.phoneNumber = phoneNumber;
        this.firstname = firstname;
        this.lastname = lastname;
        this.phoneAreaCode = phoneAreaCode;
        this.countryCode = null;
        this.deviceRegId = null;
        this.mobileOsType = null;
        this.profilePictureUrl = null;
        this.pointsNumber = null;
        this.status = null;
        this.isValidPhoneNumber = null;
        this.idDts = null;
        this.sessionKey = null;
        this.apiToken = null;
        this.ridesNumber = null;
        this.favoriteDriversNumber = null;
        this.blockedDriversNumber = null;
        this.shouldVerifySms = null;
        this.isFacebook = null;
        this.password = password;
        // The single password argument fills both password and password_confirmation, so the two
        // keys always match.
        this.passwordConfirmation = password;
    }
}
