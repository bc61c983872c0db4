/*
 * Holds one driver as described in server JSON, with each field bound to its JSON key by
 * @SerializedName. Every field is a boxed or reference type, so a key missing from the JSON leaves
 * null rather than zero or false. Callers must check for null before unboxing.
 */
package ro.weldanix.android.client.repository.networking.models;

import com.google.gson.annotations.SerializedName;

public final class RetrofitDriver {

    @SerializedName("driver_id") public final Integer driverId;
    @SerializedName("phone_no") public final String phoneNo;
    @SerializedName("lastname") public final String lastname;
    @SerializedName("firstname") public final String firstname;
    @SerializedName("mobile_os_type") public final String mobileOsType;
    @SerializedName("call_sign") public final String callSign;
    /**
     * The price arrives as text, not as a number, so any arithmetic needs an explicit parse. When
     * the body is read through ViperJsonConverterFactory, a quoted null here becomes an empty
     * string, which a number parse rejects.
     */
    @SerializedName("price_per_km") public final String pricePerKm;
    /**
     * Latitude and longitude are two separate nullable values, and either can be null while the
     * other is set.
     */
    @SerializedName("last_latitude") public final Double lastLatitude;
    @SerializedName("last_longitude") public final Double lastLongitude;
    @SerializedName("password_wifi") public final String passwordWifi;
    @SerializedName("taxi_firm") public final String taxiFirm;
    @SerializedName("profile_picture_url") public final String profilePictureUrl;
    /**
     * rating is a Float and ratingPerc is a Double; both are read as given, and neither is derived
     * from the other here.
     */
    @SerializedName("rating") public final Float rating;
    @SerializedName("rating_perc") public final Double ratingPerc;
    @SerializedName("reviews") public final Integer reviews;
    @SerializedName("car_model") public final String carModel;
    @SerializedName("currency_code") public final String currencyCode;
    @SerializedName("currency_name") public final String currencyName;
    @SerializedName("pricing_measure_unit") public final String pricingMeasureUnit;
    /**
     * These flags have three states: true, false, or null when the key is absent, so unboxing one
     * in an if test throws on null.
     */
    @SerializedName("is_favorite") public final Boolean isFavorite;
    @SerializedName("is_blocked") public final Boolean isBlocked;
    @SerializedName("car_license_number") public final String carLicenseNumber;

    /**
     * When parsed by a plain Gson instance, a class without a no-argument constructor is created
     * without running any constructor and its final fields are set directly, so this constructor
     * serves only code that builds drivers by hand.
     */
    public RetrofitDriver(final Integer driverId,
                          final String phoneNo,
                          final String lastname,
                          final String firstname,
                          final String mobileOsType,
                          final String callSign,
                          final String pricePerKm,
                          final Double lastLatitude,
                          final Double lastLongitude,
                          final String passwordWifi,
                          final String taxiFirm,
                          final String profilePictureUrl,
                          final Float rating,
                          final Double ratingPerc,
                          final Integer reviews,
                          final String carModel,
                          final String currencyCode,
                          final String currencyName,
                          final String pricingMeasureUnit,
                          final Boolean isFavorite,
                          final Boolean isBlocked,
                          final String carLicenseNumber) {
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
        this.carLicenseNumber = carLicenseNumber;
    }
}
