package ro.weldanix.base.local_data_sources;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import com.google.android.gms.maps.model.LatLng;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.base.domain.model.Driver;
import ro.weldanix.base.domain.model.DriverInfoForOrder;
import ro.weldanix.base.domain.model.Order;
import ro.weldanix.base.domain.model.OrderStatus;
import ro.weldanix.base.domain.model.Tip;

/**
 * Suspending methods take a continuation and return Object, giving either the result or a
 * suspension marker; observe methods return flows that emit on each change.
 */
public interface LocalOrderDataSource {

    Object saveOrder(Order order, Continuation<? super Unit> continuation);

    Object setOrderStatus(OrderStatus status, Continuation<? super Unit> continuation);

    /**
     * The ETA timestamp is passed with the driver info and is later read back through the ETA
     * getters.
     */
    Object updateDriverInfo(DriverInfoForOrder orderDriverInfo,
                            long etaTS,
                            Continuation<? super Unit> continuation);

    Object updateTip(Tip tip,
                     Continuation<? super Unit> continuation);

    Object clearLocalOrderData(Continuation<? super Unit> continuation);

    Object getOrderId(Continuation<? super Integer> continuation);
    Object getOrderDriverId(Continuation<? super Integer> continuation);
    Object getOrderStatus(Continuation<? super OrderStatus> continuation);
    Object getOrderDateTime(Continuation<? super String> continuation);
    Object getDestinationStreetNameAndNumber(Continuation<? super String> continuation);
    Object getOrderDriver(Continuation<? super Driver> continuation);
    /**
     * Two ETA getters exist; from here alone their sources cannot be told apart.
     */
    Object getDriverEtaTS(Continuation<? super Long> continuation);
    Object getOrderDriverEtaTS(Continuation<? super Long> continuation);
    Object getOrderDriverResponseTime(Continuation<? super String> continuation);

    /**
     * Suspends while the accepted driver is recorded on the local order.
     */
    Object onDriverAccepted(Driver driver,
                            Continuation<? super Unit> continuation);

    Flow<Order> observeOrder();

    Flow<Driver> observeOrderDriver();

    Flow<Long> observeOrderDriverEtaTS();

    Flow<LatLng> observeOrderDriverLatLng();

    Flow<OrderStatus> observeOrderStatus();
}
