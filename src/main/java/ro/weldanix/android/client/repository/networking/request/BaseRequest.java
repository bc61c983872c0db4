package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Carries the uuid that subclasses send with their own fields.
 */
public class BaseRequest {
	@c_2("uuid")
	public final String uuid;

	public BaseRequest(String uuid) {
		this.uuid = uuid;
	}
}
