package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Phone login. The uuid goes through BaseRequest, and the country code and area code are sent as
 * separate keys.
 */
public final class PhoneLoginRequest extends BaseRequest {
	@c_2("phone_number")
	public final String phoneNumber;
	@c_2("country_code")
	public final String countryCode;
	@c_2("phone_area_code")
	public final String phoneAreCode;

	public PhoneLoginRequest(String uuid, String phoneNumber, String countryCode, String phoneAreCode) {
		super(uuid);
		this.phoneNumber = phoneNumber;
		this.countryCode = countryCode;
		this.phoneAreCode = phoneAreCode;
	}
}
