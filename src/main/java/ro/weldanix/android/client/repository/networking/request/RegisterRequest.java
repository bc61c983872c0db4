package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Registration body. For a phone signup the Facebook fields can be null, and the uuid comes from
 * BaseRequest.
 */
public final class RegisterRequest extends BaseRequest {
	@c_2("phone_number")
	public final String phoneNumber;
	@c_2("email")
	public final String email;
	@c_2("password")
	public final String password;
	@c_2("password_confirmation")
	public final String passwordConfirmation;
	@c_2("country_code")
	public final String countryCode;
	@c_2("phone_area_code")
	public final String phoneAreCode;
	@c_2("lastname")
	public final String lastName;
	@c_2("firstname")
	public final String firstName;
	@c_2("register_type")
	public final String registerType;
	@c_2("social_type")
	public final String socialType;
	@c_2("fb_token")
	public final String fbToken;
	@c_2("fb_user_id")
	public final String fbUserId;

	/**
	 * The password and its confirmation are passed separately here, so they can differ, unlike
	 * RetrofitUser.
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
