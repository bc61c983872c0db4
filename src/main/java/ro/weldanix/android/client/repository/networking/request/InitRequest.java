package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * The language goes under the key "lng", and the OS type is an integer code.
 */
public final class InitRequest {

	@c_2("mobile_os_type")
	public final Integer osType;
	@c_2("reg_id")
	public final String regId;
	@c_2("lng")
	public final String language;

	public InitRequest(String regId, String language, Integer osType) {
		this.regId = regId;
		this.language = language;
		this.osType = osType;
	}
}
