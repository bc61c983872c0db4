package ro.weldanix.base.remote_data_sources;

import W4.I_2;

import c5.f_2;

import java.util.List;

import ro.weldanix.networking.api.model.Driver;
import ro.weldanix.networking.api.model.DriversForOrderData;

/**
 * Favorite and blocked lists are handled by separate add and remove calls, each keyed by a numeric
 * driver id.
 */
public interface RemoteDriverDataSource {
    Object fetchBlockedDrivers(f_2<? super List<Driver>> continuation);

    /**
     * Returns candidate drivers for one order, keyed by order id, rather than a user list.
     */
    Object fetchDriversForOrder(int orderId, f_2<? super List<DriversForOrderData>> continuation);

    Object fetchFavoriteDrivers(f_2<? super List<Driver>> continuation);

    Object addDriverToBlockedDrivers(int driverId, f_2<? super I_2> continuation);

    Object addDriverToFavoriteDrivers(int driverId, f_2<? super I_2> continuation);

    Object removeDriverFromBlockedDrivers(int driverId, f_2<? super I_2> continuation);

    Object removeDriverFromFavoriteDrivers(int driverId, f_2<? super I_2> continuation);
}
