/*
 * Init body with the registration id, a language value and an OS type number.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class InitRequest {

	@SerializedName("mobile_os_type")
	public final Integer osType;
	@SerializedName("reg_id")
	public final String regId;
	/**
	 * Here the key lng holds the language, not a longitude.
	 */
	@SerializedName("lng")
	public final String language;

	/**
	 * Takes osType last, although it is declared first.
	 */
	public InitRequest(String regId, String language, Integer osType) {
		this.regId = regId;
		this.language = language;
		this.osType = osType;
	}
}
