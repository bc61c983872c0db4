/*
 * Sends a coordinate pair for a driver lookup; the longitude is serialized under the key long, not
 * lng.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class GetDriversInTrafficRequest {

	@SerializedName("lat")
	public final Double lat;
	@SerializedName("long")
	public final Double lng;

	public GetDriversInTrafficRequest(Double lat, Double lng) {
		this.lat = lat;
		this.lng = lng;
	}
}
