package ro.weldanix.android.client.repository.networking.request;

import serialization.JsonName;

/**
 * Request body for answering an order; each field is serialized under the JSON name given by its
 * annotation.
 */
public final class RespondToOrderRequest {
	@JsonName("order_id")
	final Integer orderId;
	@JsonName("driver_id")
	final Integer driverId;
	@JsonName("response")
	final Integer response;
	@JsonName("cancel_reason")
	final Integer cancelReason;

	public RespondToOrderRequest(Integer orderId, Integer driverId, Integer response, Integer cancelReason) {
		this.orderId = orderId;
		this.driverId = driverId;
		this.response = response;
		this.cancelReason = cancelReason;
	}

}
