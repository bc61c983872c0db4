package ro.weldanix.android.client.repository.networking.response;

import java.util.List;

import w6.c_2;

/**
 * Reply to placing an order, carrying the new order id, address ids and order details.
 */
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
		@c_2("id")
		public final Integer orderId;
		@c_2("order_date")
		public final String orderDate;
		@c_2("in_dts")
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
		@c_2("order_id")
		public final Integer orderId;
		@c_2("pickup_address_id")
		public final Integer pickupAddressId;
		@c_2("destination_address_id")
		public final Integer destinationAddressId;
		@c_2("order_details")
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
