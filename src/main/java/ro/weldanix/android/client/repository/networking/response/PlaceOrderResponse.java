/*
 * Response for placing an order: BaseResponse carries the shared success, errors, info and message
 * fields, and the payload is a PlaceOrderData holding the order id, pickup and destination address
 * ids, and a nested OrderDetails. The SerializedName keys map the server's snake_case JSON onto
 * these final fields, and nothing here computes or validates values.
 */
package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class PlaceOrderResponse
		extends BaseResponse<PlaceOrderResponse.PlaceOrderData>
{
	public PlaceOrderResponse(final Boolean success,
	                          final PlaceOrderData data,
	                          final List<String> errors,
	                          final List<String> info,
	                          final String message)
	{
		super(success, data, errors, info, message);
	}

	public static class OrderDetails
	{
		@SerializedName("id")
		public final Integer orderId;
		@SerializedName("order_date")
		public final String orderDate;
		@SerializedName("in_dts")
		public final String inDts;

		public OrderDetails(final Integer orderId, final String orderDate, final String inDts)
		{
			this.orderId = orderId;
			this.orderDate = orderDate;
			this.inDts = inDts;
		}
	}

	public static class PlaceOrderData
	{
		/**
		 * The order id arrives twice, as order_id here and as id inside order_details, and each is
		 * kept in its own field.
		 */
		@SerializedName("order_id")
		public final Integer orderId;
		@SerializedName("pickup_address_id")
		public final Integer pickupAddressId;
		@SerializedName("destination_address_id")
		public final Integer destinationAddressId;
		@SerializedName("order_details")
		public final OrderDetails orderDetails;

		public PlaceOrderData(final Integer orderId,
		                      final Integer pickupAddressId,
		                      final Integer destinationAddressId,
		                      final OrderDetails orderDetails)
		{
			this.orderId = orderId;
			this.pickupAddressId = pickupAddressId;
			this.destinationAddressId = destinationAddressId;
			this.orderDetails = orderDetails;
		}
	}
}
