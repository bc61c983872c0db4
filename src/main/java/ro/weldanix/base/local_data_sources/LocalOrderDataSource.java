package ro.weldanix.base.local_data_sources;

import W4.I_2;

import c5.f_2;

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

    Object saveOrder(Order order, f_2<? super I_2> continuation);

    Object setOrderStatus(OrderStatus status, f_2<? super I_2> continuation);

    /**
     * The ETA timestamp is passed with the driver info and is later read back through the ETA
     * getters.
     */
    Object updateDriverInfo(DriverInfoForOrder orderDriverInfo,
                            long etaTS,
                            f_2<? super I_2> continuation);

    Object updateTip(Tip tip,
                     f_2<? super I_2> continuation);

    Object clearLocalOrderData(f_2<? super I_2> continuation);

    Object getOrderId(f_2<? super Integer> continuation);
    Object getOrderDriverId(f_2<? super Integer> continuation);
    Object getOrderStatus(f_2<? super OrderStatus> continuation);
    Object getOrderDateTime(f_2<? super String> continuation);
    Object getDestinationStreetNameAndNumber(f_2<? super String> continuation);
    Object getOrderDriver(f_2<? super Driver> continuation);
    /**
     * Two ETA getters exist; from here alone their sources cannot be told apart.
     */
    Object getDriverEtaTS(f_2<? super Long> continuation);
    Object getOrderDriverEtaTS(f_2<? super Long> continuation);
    Object getOrderDriverResponseTime(f_2<? super String> continuation);

    /**
     * Suspends while the accepted driver is recorded on the local order.
     */
    Object onDriverAccepted(Driver driver,
                            f_2<? super I_2> continuation);

    Flow<Order> observeOrder();

    Flow<Driver> observeOrderDriver();

    Flow<Long> observeOrderDriverEtaTS();

    Flow<LatLng> observeOrderDriverLatLng();

    Flow<OrderStatus> observeOrderStatus();
}
