/*
 * Base for request bodies that must carry a uuid key; subclasses pass the uuid to this
 * constructor.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public class BaseRequest {
	@SerializedName("uuid")
	public final String uuid;

	public BaseRequest(String uuid) {
		this.uuid = uuid;
	}
}
