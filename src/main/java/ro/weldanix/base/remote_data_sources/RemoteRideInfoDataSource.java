package ro.weldanix.base.remote_data_sources;

import kotlin.coroutines.Continuation;

import ro.weldanix.base.domain.model.RideInfo;

public interface RemoteRideInfoDataSource {
    /**
     * The six coordinates are passed positionally, so their order must match every implementation.
     */
    Object fetchRideInfo(double coordinate1, double coordinate2, double coordinate3, double coordinate4, double coordinate5, double coordinate6, Continuation<? super RideInfo> continuation);
}
