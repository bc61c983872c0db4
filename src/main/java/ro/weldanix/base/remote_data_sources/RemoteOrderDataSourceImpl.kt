/*
 * Wraps the order endpoints of OrderService, building each request object from the method's
 * arguments and either mapping the response data to domain models or only checking it. Every
 * method tests response.isSuccessful first and throws retrofit's HttpException wrapping the
 * response when it is false, so callers receive a non-2xx status as an exception rather than a
 * value. A successful response is expected to carry a body, and the !! makes a missing body throw
 * NullPointerException. Nothing is stored between calls apart from the injected service and
 * mappers.
 */
package ro.weldanix.base.remote_data_sources

import retrofit2.HttpException
import ro.weldanix.base.domain.mapper.DriverInfoForOrderMapper
import ro.weldanix.base.domain.mapper.OrderMapper
import ro.weldanix.base.domain.model.DriverInfoForOrder
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.OrdersHistory
import ro.weldanix.base.repository.order.PlaceOrderData
import ro.weldanix.networking.api.OrderService
import ro.weldanix.networking.api.request.driver.FetchDriverInfoForOrderRequest
import ro.weldanix.networking.api.request.order.AcceptDriverRequest
import ro.weldanix.networking.api.request.order.CancelOrderRequest
import ro.weldanix.networking.api.request.order.DeleteOrderFromHistoryRequest
import ro.weldanix.networking.api.request.order.PlaceOrderRequest
import ro.weldanix.networking.api.request.order.ReportAbuseRequest
import ro.weldanix.networking.api.request.order.SendMessageToDriverRequest
import ro.weldanix.networking.api.request.order.SubmitOrderDriverRequest

class RemoteOrderDataSourceImpl(
	private val orderService: OrderService,
	private val orderMapper: OrderMapper,
	private val driverInfoForOrderMapper: DriverInfoForOrderMapper
) : RemoteOrderDataSource {
	/**
	 * Each API order on the page is mapped to a domain Order, and the returned page number is the
	 * server's currentPage rather than the page argument.
	 */
	override suspend fun fetchOrdersHistory(page: Int): OrdersHistory {
		val response = orderService.fetchOrdersHistory(page)
		return if (response.isSuccessful) {
			val apiOrdersHistory = response.body()!!.data
			OrdersHistory(
				apiOrdersHistory.ordersHistory.currentPage,
				apiOrdersHistory.ordersHistory.orders.map { orderMapper.mapToDomain(it) }
			)
		} else {
			// HttpException keeps the response, so callers can read its status code and error
			// body.
			throw HttpException(response)
		}
	}

	override suspend fun deleteOrderFromHistory(orderId: Int) {
		val response = orderService.deleteOrderFromHistory(DeleteOrderFromHistoryRequest(orderId))
		if (!response.isSuccessful) {
			throw HttpException(response)
		}
		// The body is read only for its non-null check, so a 2xx response with no body still
		// throws NullPointerException here.
		response.body()!!
	}

	override suspend fun placeOrder(request: PlaceOrderRequest, data: PlaceOrderData): Order {
		val response = orderService.placeOrder(request)
		return if (response.isSuccessful) {
			val apiOrder = response.body()!!.data
			// This mapper overload receives the caller's PlaceOrderData together with the server's
			// order.
			orderMapper.mapToDomain(apiOrder, data)
		} else {
			throw HttpException(response)
		}
	}

	override suspend fun fetchDriverInfoForOrder(orderId: Int): DriverInfoForOrder {
		val response = orderService.fetchDriverInfoForOrder(FetchDriverInfoForOrderRequest(orderId))
		return if (response.isSuccessful) {
			val apiDriverInfo = response.body()!!.data
			driverInfoForOrderMapper.mapToDomain(apiDriverInfo)
		} else {
			throw HttpException(response)
		}
	}

	override suspend fun cancelOrder(orderId: Int) {
		val response = orderService.cancelOrder(CancelOrderRequest(orderId))
		if (!response.isSuccessful) {
			throw HttpException(response)
		}
		response.body()!!
	}

	override suspend fun acceptDriver(orderId: Int, driverId: Int) {
		val response = orderService.acceptDriver(AcceptDriverRequest(orderId, driverId))
		if (!response.isSuccessful) {
			throw HttpException(response)
		}
		response.body()!!
	}

	override suspend fun sendMessageToDriver(message: String, orderId: Int) {
		// The message comes first and orderId second, in the positional order that
		// SendMessageToDriverRequest takes.
		val response = orderService.sendMessageToDriver(SendMessageToDriverRequest(message, orderId))
		if (!response.isSuccessful) {
			throw HttpException(response)
		}
		response.body()!!
	}

	override suspend fun submitOrderAbuse(
		reason: String,
		orderId: Int,
		userId: Int,
		driverId: Int
	) {
		val response =
			orderService.reportAbuse(ReportAbuseRequest(reason, orderId, userId, driverId))
		if (!response.isSuccessful) {
			throw HttpException(response)
		}
		response.body()!!
	}

	override suspend fun submitOrderReview(
		rating: Float,
		comment: String,
		orderId: Int,
		driverId: Int
	) {
		val response =
			orderService.submitOrderDriverReview(
				SubmitOrderDriverRequest(
					comment,
					rating,
					orderId,
					driverId,
				)
			)
		if (!response.isSuccessful) {
			throw HttpException(response)
		}
		// As in the other methods with no result, a successful response with an empty body throws
		// NullPointerException.
		response.body()!!
	}

}
