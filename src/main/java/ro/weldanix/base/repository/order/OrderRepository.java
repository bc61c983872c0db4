package ro.weldanix.base.repository.order;

import kotlin.Unit;

import androidx.paging.PagingData;

import kotlin.coroutines.Continuation;

import com.google.android.gms.maps.model.LatLng;

import java.io.IOException;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.base.domain.model.Driver;
import ro.weldanix.base.domain.model.Order;
import ro.weldanix.base.domain.model.OrderStatus;
import ro.weldanix.base.domain.model.PaymentPreference;
import ro.weldanix.base.domain.model.Tip;

/**
 * Interface for the repository that provides access to the order of the user.
 */
public interface OrderRepository {

	/**
	 * Returns the flow of the Remote App State switch.
	 *
	 * @return the flow of the Remote App State switch
	 */
	Flow<Boolean> observeRemoteAppStateDetermined();

	/**
	 * Sets whether the remote app state is determined.
	 *
	 * @param isRemoteAppStateDetermined true if the remote app state switch flag should be set to true,
	 *                                   false otherwise
	 */
	Object setRemoteAppStateDetermined(boolean isRemoteAppStateDetermined, Continuation<? super Unit> $completion);

	/**
	 * Returns the value last set by {@link #setRemoteAppStateDetermined(boolean, Continuation)}.
	 *
	 * @return {@code true} if the remote app state is determined, {@code false} otherwise
	 */
	Object isRemoteAppStateDetermined(Continuation<? super Boolean> $completion);

	Object getOrder(Continuation<? super Order> $completion);

	Flow<Order> observeOrder();

	Flow<Boolean> isOrderInProgress();

	Flow<OrderStatus.Active> observeActiveOrderStatus();

	Flow<LatLng> observeOrderDriverLatLng();

	Flow<Driver> observeOrderDriver();

	Flow<Integer> observeDriverEta();

	Flow<PaymentPreference> observeOrderPaymentPreference();

	Object updateTip(Tip chosenTip, Continuation<? super Unit> $completion);

	/**
	 * Suspends until the order is sent and may throw IOException on network failure, so callers
	 * must catch it rather than rely on a status value.
	 */
	Object placeOrder(PlaceOrderData placeOrderData, Continuation<? super Unit> $completion) throws IOException;

	Object getDestinationStreetNameAndNumber(Continuation<? super String> $completion);

	Object getOrderId(Continuation<? super Integer> $completion);

	Object getOrderDateTime(Continuation<? super String> $completion);

	/**
	 * Returns the data needed to send the same order again, which clearOrder with
	 * PRESERVE_PLACE_ORDER_DATA is meant to keep.
	 */
	Object getResendOrderData(Continuation<? super PlaceOrderData> $completion);

	Object setOrderInForeground(boolean inForeground, Continuation<? super Unit> $completion);

	Object isOrderInForeground(Continuation<? super Boolean> $completion);

	Object setOrderRemainingTime(int orderRemainingTime, Continuation<? super Unit> $completion);

	Object getOrderRemainingTime(Continuation<? super Integer> $completion);

	Object isAcceptingDriver(Continuation<? super Boolean> $completion);

	Object setAcceptDriverRemainingTime(int acceptTime, Continuation<? super Unit> $completion);

	Object getAcceptDriverRemainingTime(Continuation<? super Integer> $completion);

	Object getOrderDriverId(Continuation<? super Integer> $completion);

	/**
	 * Puts a previously fetched order back into the repository, so the observe flows emit it
	 * again.
	 */
	Object restoreOrder(Order order, Continuation<? super Unit> $completion);

	Object fetchDriverInfoForOrder(Continuation<? super Unit> $completion) throws IOException;

	Object isDriverNotShow(Continuation<? super Boolean> $completion);

	/**
	 * The counter offer amount is sent along with the acceptance and may throw IOException.
	 */
	Object acceptDriver(int counterOfferAmount, Continuation<? super Unit> $completion) throws IOException;

	Object sendMessageToDriver(String message, Continuation<? super Unit> $completion) throws IOException;

	Object cancelOrder(Continuation<? super Unit> $completion) throws IOException;

	Object getOrderDriver(Continuation<? super Driver> $completion);

	Object getDriverEta(Continuation<? super Integer> $completion);

	Object getOrderStatus(Continuation<? super OrderStatus> $completion);

	/**
	 * The type and order id are passed through as given; the payload carries the unpaid abuse
	 * details.
	 */
	Object submitOrderAbuse(String unpaidAbusePayload, int type, int orderId, Continuation<? super Unit> $completion);

	/**
	 * The suspend call returns a paged flow instead of a list, so history loads page by page as it
	 * is collected.
	 */
	Object fetchOrdersHistory(Continuation<? super Flow<PagingData<Order>>> $completion);

	Object deleteOrderFromHistory(int orderId, Continuation<? super Unit> $completion) throws IOException;

	Object submitOrderReview(float rating, String comment, int driverRating, int orderId, Continuation<? super Unit> $completion) throws IOException;

	/**
	 * Both polling intervals are read on demand, so a caller should fetch them again instead of
	 * caching a value.
	 */
	Object getActiveOrderPollingInterval(Continuation<? super Integer> $completion);

	Object getSyraRelPollingInterval(Continuation<? super Integer> $completion);

	/**
	 * The strategy decides how much is wiped; CLEAR_ALL removes everything, while
	 * PRESERVE_PLACE_ORDER_DATA keeps the data needed to place the order again.
	 */
	Object clearOrder(ClearOrderStrategy clearOrderStrategy, Continuation<? super Unit> $completion);
}
