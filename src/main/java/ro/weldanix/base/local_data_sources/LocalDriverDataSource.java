package ro.weldanix.base.local_data_sources;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import ro.weldanix.persistance.db.entity.Driver;

public interface LocalDriverDataSource {

    /**
     * Flow the caller collects; it keeps emitting until collection is cancelled.
     */
    Flow<List<Driver>> observeDriversForOrder();

    Object saveDrivers(List<Driver> drivers, Continuation<? super Unit> continuation);

    Object clearDriversForOrder(Continuation<? super Unit> continuation);

    /**
     * Suspends until the driver with this id is loaded.
     */
    Object getDriver(int driverId,
                     Continuation<? super Driver> continuation);
}
