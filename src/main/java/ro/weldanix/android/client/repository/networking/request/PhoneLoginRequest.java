/*
 * Phone-based login body that inherits the uuid key from BaseRequest and adds phone_number,
 * country_code and phone_area_code.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class PhoneLoginRequest extends BaseRequest {
	@SerializedName("phone_number")
	public final String phoneNumber;
	@SerializedName("country_code")
	public final String countryCode;
	@SerializedName("phone_area_code")
	public final String phoneAreCode;

	public PhoneLoginRequest(String uuid, String phoneNumber, String countryCode, String phoneAreCode) {
		// super(uuid) must be the first statement, so the uuid is set before the phone fields.
		super(uuid);
		this.phoneNumber = phoneNumber;
		this.countryCode = countryCode;
		this.phoneAreCode = phoneAreCode;
	}
}
