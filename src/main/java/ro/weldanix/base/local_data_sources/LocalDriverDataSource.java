package ro.weldanix.base.local_data_sources;

import W4.I_2;

import c5.f_2;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.persistance.db.entity.Driver;

public interface LocalDriverDataSource {

    /**
     * Flow the caller collects; it keeps emitting until collection is cancelled.
     */
    Flow<List<Driver>> observeDriversForOrder();

    Object saveDrivers(List<Driver> drivers, f_2<? super I_2> continuation);

    Object clearDriversForOrder(f_2<? super I_2> continuation);

    /**
     * Suspends until the driver with this id is loaded.
     */
    Object getDriver(int driverId,
                     f_2<? super Driver> continuation);
}
