/*
 * Contract for order handling: placing, replacing and cancelling orders, querying offers and
 * drivers, messaging the driver, reporting abuse and reading history. It mixes two styles: most
 * actions report through a RepositoryCallback, while history, single-order lookup, current payment
 * and 3-D Secure rejection return RxJava Single or Completable values. Methods such as cancelOrder
 * and sendDriverMessage take no order id, so they act on order state held by the implementation,
 * which getActiveOrder, getOrderOffers and getOrderStatus read.
 */
package ro.weldanix.android.client.repository.order;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

import ro.weldanix.android.client.repository.Repository;
import ro.weldanix.android.client.repository.RepositoryCallback;
import ro.weldanix.android.client.repository.models.InitResult;
import ro.weldanix.android.client.repository.models.Order;
import ro.weldanix.android.client.repository.networking.response.DriverInfoForOrderResponse;
import ro.weldanix.android.client.repository.networking.response.GetOrdersHistoryResponse;
import ro.weldanix.android.client.repository.networking.response.InitResponse;

public interface OrderRepository extends Repository<Order, Integer>
{
	void acceptDriver(Integer service,
	                  RepositoryCallback<Boolean> callback);

	void cancelOrder(RepositoryCallback<Boolean> callback);

	void checkForActiveOrder(RepositoryCallback<InitResult> callback);

	void clearCurrentOrder();

	/**
	 * Returns a Completable rather than taking a callback, unlike most methods here.
	 */
	Completable deleteOrderFromHistory(int orderId);

	OrderOffer getAcceptedOrderOffer();

	Order getActiveOrder();

	Single<InitResponse> getCurrentPayment();

	void getDriverInfoForOrder(int orderId,
	                           RepositoryCallback<OrderOffer> callback);

	Single<DriverInfoForOrderResponse> getOrder(int orderId);

	List<OrderOffer> getOrderOffers();

	int getOrderStatus();

	Single<GetOrdersHistoryResponse> getOrdersHistory(Integer clientId);

	void hasDriverForOrder(Integer orderId,
	                       RepositoryCallback<List<OrderOffer>> callback);

	void placeOrder(Order order,
	                RepositoryCallback<String> callback);

	/**
	 * Takes only an order id and returns a Completable, so success carries no value and failure
	 * arrives as the Completable's error.
	 */
	Completable reject3DSecureConfirmation(int orderId);

	void replaceLastOrder(RepositoryCallback<String> callback);

	void sendDriverMessage(String message,
	                       RepositoryCallback<Boolean> callback);

	void submitAbuse(String comment,
	                 Integer driverId,
	                 Integer managerId,
	                 Integer orderId,
	                 RepositoryCallback<Boolean> callback);
}
