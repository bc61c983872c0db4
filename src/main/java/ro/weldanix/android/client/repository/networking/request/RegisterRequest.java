package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

/**
 * Registration body that inherits uuid from BaseRequest and adds contact, name, password and
 * social-login fields. Password and confirmation are separate arguments here, unlike
 * RetrofitUser's short constructor, which copies one value into both.
 */
public final class RegisterRequest extends BaseRequest {
	@SerializedName("phone_number")
	public final String phoneNumber;
	@SerializedName("email")
	public final String email;
	@SerializedName("password")
	public final String password;
	@SerializedName("password_confirmation")
	public final String passwordConfirmation;
	@SerializedName("country_code")
	public final String countryCode;
	@SerializedName("phone_area_code")
	public final String phoneAreCode;
	@SerializedName("lastname")
	public final String lastName;
	@SerializedName("firstname")
	public final String firstName;
	@SerializedName("register_type")
	public final String registerType;
	@SerializedName("social_type")
	public final String socialType;
	/**
	 * Uses the same fb_token and fb_user_id keys as FbLoginRequest.
	 */
	@SerializedName("fb_token")
	public final String fbToken;
	@SerializedName("fb_user_id")
	public final String fbUserId;

	/**
	 * Thirteen String parameters in a row, so any swap compiles. The order is uuid, phone, email,
	 * password, confirmation, country code, area code, last name, first name, register type,
	 * social type, fb token and fb user id.
	 */
	public RegisterRequest(String uuid, String phoneNumber, String email, String password, String passwordConfirmation,
	                       String countryCode, String phoneAreCode, String lastName, String firstName, String registerType,
	                       String socialType, String fbToken, String fbUserId) {
		super(uuid);
		this.phoneNumber = phoneNumber;
		this.email = email;
		this.password = password;
		this.passwordConfirmation = passwordConfirmation;
		this.countryCode = countryCode;
		this.phoneAreCode = phoneAreCode;
		this.lastName = lastName;
		this.firstName = firstName;
		this.registerType = registerType;
		this.socialType = socialType;
		this.fbToken = fbToken;
		this.fbUserId = fbUserId;
	}
}
