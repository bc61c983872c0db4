/*
 * Holds one response to an order as a Gson-serializable body: four Integer fields mapped to
 * snake_case JSON keys, each set once by the constructor and never changed.
 */
package ro.weldanix.android.client.repository.networking.request;

import com.google.gson.annotations.SerializedName;

public final class RespondToOrderRequest {
	@SerializedName("order_id")
	final Integer orderId;
	@SerializedName("driver_id")
	final Integer driverId;
	@SerializedName("response")
	final Integer response;
	@SerializedName("cancel_reason")
	final Integer cancelReason;

	public RespondToOrderRequest(Integer orderId, Integer driverId, Integer response, Integer cancelReason) {
		this.orderId = orderId;
		this.driverId = driverId;
		this.response = response;
		this.cancelReason = cancelReason;
	}

}
