/*
 * Contract for the user's current order and its history. Callers place an order and follow it
 * through the observe flows: status, driver, driver position, ETA and payment preference. They
 * then accept a driver or cancel, and review or report the order afterwards. clearOrder and
 * restoreOrder reset or refill the held order. Remaining times, the foreground flag and the
 * remote-app-state switch are plain values set and read here.
 */
package ro.weldanix.base.repository.order


import androidx.paging.PagingData


import com.google.android.gms.maps.model.LatLng

import java.io.IOException

import kotlinx.coroutines.flow.Flow

import ro.weldanix.base.domain.model.Driver
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.OrderStatus
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.Tip

/**
 * Interface for the repository that provides access to the order of the user.
 */
interface OrderRepository {

	/**
	 * Returns the flow of the Remote App State switch.
	 *
	 * @return the flow of the Remote App State switch
	 */
	fun observeRemoteAppStateDetermined(): Flow<Boolean>

	/**
	 * Sets whether the remote app state is determined.
	 *
	 * @param isRemoteAppStateDetermined true if the remote app state switch flag should be set to true,
	 *                                   false otherwise
	 */
	suspend fun setRemoteAppStateDetermined(isRemoteAppStateDetermined: Boolean)

	/**
	 * Returns the value last set by {@link #setRemoteAppStateDetermined(boolean, Continuation)}.
	 *
	 * @return {@code true} if the remote app state is determined, {@code false} otherwise
	 */
	suspend fun isRemoteAppStateDetermined(): Boolean

	/**
	 * Returns a non-null Order, unlike observeOrder, whose flow can emit null.
	 */
	suspend fun getOrder(): Order

	fun observeOrder(): Flow<Order?>

	/**
	 * Returns a Flow rather than a Boolean, so callers collect it to follow changes.
	 */
	fun isOrderInProgress(): Flow<Boolean>

	/**
	 * Emits only OrderStatus.Active values, while getOrderStatus may return any status or null.
	 */
	fun observeActiveOrderStatus(): Flow<OrderStatus.Active>

	/**
	 * Emits a nullable LatLng, so collectors must handle null emissions.
	 */
	fun observeOrderDriverLatLng(): Flow<LatLng?>

	fun observeOrderDriver(): Flow<Driver?>

	fun observeDriverEta(): Flow<Int?>

	fun observeOrderPaymentPreference(): Flow<PaymentPreference?>

	/**
	 * Takes a whole Tip object, not a preset number as PaymentsRepository.setDefaultTip does.
	 */
	suspend fun updateTip(chosenTip: Tip)

	/**
	 * Suspends until the order is sent and may throw IOException on network failure, so callers
	 * must catch it rather than rely on a status value.
	 */
	@Throws(IOException::class)
	suspend fun placeOrder(placeOrderData: PlaceOrderData)

	suspend fun getDestinationStreetNameAndNumber(): String?

	suspend fun getOrderId(): Int?

	suspend fun getOrderDateTime(): String?

	/**
	 * Returns the data needed to send the same order again, which clearOrder with
	 * PRESERVE_PLACE_ORDER_DATA is meant to keep.
	 */
	suspend fun getResendOrderData(): PlaceOrderData?

	suspend fun setOrderInForeground(inForeground: Boolean)

	suspend fun isOrderInForeground(): Boolean

	suspend fun setOrderRemainingTime(orderRemainingTime: Int)

	suspend fun getOrderRemainingTime(): Int

	suspend fun isAcceptingDriver(): Boolean

	suspend fun setAcceptDriverRemainingTime(acceptTime: Int)

	suspend fun getAcceptDriverRemainingTime(): Int

	suspend fun getOrderDriverId(): Int?

	/**
	 * Puts a previously fetched order back into the repository, so the observe flows emit it
	 * again.
	 */
	suspend fun restoreOrder(order: Order)

	/**
	 * Takes no order id and returns Unit, so nothing fetched comes back through this call.
	 */
	@Throws(IOException::class)
	suspend fun fetchDriverInfoForOrder()

	suspend fun isDriverNotShow(): Boolean

	/**
	 * The counter offer amount is sent along with the acceptance and may throw IOException.
	 */
	@Throws(IOException::class)
	suspend fun acceptDriver(counterOfferAmount: Int)

	@Throws(IOException::class)
	suspend fun sendMessageToDriver(message: String)

	/**
	 * Takes no order id; the order acted on is the one this repository holds.
	 */
	@Throws(IOException::class)
	suspend fun cancelOrder()

	/**
	 * Nullable one-shot read, unlike getDriverEta, which returns a non-null Int.
	 */
	suspend fun getOrderDriver(): Driver?

	suspend fun getDriverEta(): Int

	suspend fun getOrderStatus(): OrderStatus?

	/**
	 * The reason, driver id and order id are passed through as given.
	 */
	suspend fun submitOrderAbuse(reason: String, driverId: Int, orderId: Int)

	/**
	 * The suspend call returns a paged flow instead of a list, so history loads page by page as it
	 * is collected.
	 */
	suspend fun fetchOrdersHistory(): Flow<PagingData<Order>>

	/**
	 * Takes an explicit order id, so it can act on any past order, not only the current one.
	 */
	@Throws(IOException::class)
	suspend fun deleteOrderFromHistory(orderId: Int)

	/**
	 * The order rating is a Float while driverRating is an Int, so the two scores are typed
	 * differently.
	 */
	@Throws(IOException::class)
	suspend fun submitOrderReview(rating: Float, comment: String, driverRating: Int, orderId: Int)

	/**
	 * Both polling intervals are read on demand, so a caller should fetch them again instead of
	 * caching a value.
	 */
	suspend fun getActiveOrderPollingInterval(): Int

	suspend fun getSyraRelPollingInterval(): Int

	/**
	 * The strategy decides how much is wiped; CLEAR_ALL removes everything, while
	 * PRESERVE_PLACE_ORDER_DATA keeps the data needed to place the order again.
	 */
	suspend fun clearOrder(clearOrderStrategy: ClearOrderStrategy)
}
