package ro.weldanix.android.client.repository.networking.request;

import w6.c_2;

/**
 * Position used to look up drivers near that point.
 */
public final class GetDriversInTrafficRequest {

	@c_2("lat")
	public final Double lat;
	/**
	 * The wire key is "long", which cannot be a Java identifier.
	 */
	@c_2("long")
	public final Double lng;

	public GetDriversInTrafficRequest(Double lat, Double lng) {
		this.lat = lat;
		this.lng = lng;
	}
}
