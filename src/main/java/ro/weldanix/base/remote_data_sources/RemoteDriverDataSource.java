package ro.weldanix.base.remote_data_sources;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import ro.weldanix.networking.api.model.Driver;
import ro.weldanix.networking.api.model.DriversForOrderData;

/**
 * Favorite and blocked lists are handled by separate add and remove calls, each keyed by a numeric
 * driver id.
 */
public interface RemoteDriverDataSource {
    Object fetchBlockedDrivers(Continuation<? super List<Driver>> continuation);

    /**
     * Returns candidate drivers for one order, keyed by order id, rather than a user list.
     */
    Object fetchDriversForOrder(int orderId, Continuation<? super List<DriversForOrderData>> continuation);

    Object fetchFavoriteDrivers(Continuation<? super List<Driver>> continuation);

    Object addDriverToBlockedDrivers(int driverId, Continuation<? super Unit> continuation);

    Object addDriverToFavoriteDrivers(int driverId, Continuation<? super Unit> continuation);

    Object removeDriverFromBlockedDrivers(int driverId, Continuation<? super Unit> continuation);

    Object removeDriverFromFavoriteDrivers(int driverId, Continuation<? super Unit> continuation);
}
