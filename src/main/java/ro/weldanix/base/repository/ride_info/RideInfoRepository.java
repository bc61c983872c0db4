package ro.weldanix.base.repository.ride_info;

import kotlin.coroutines.Continuation;

import java.io.IOException;

import ro.weldanix.base.domain.model.RideInfo;

/**
 * Suspend-style contract: the result arrives through the continuation, and the returned Object is
 * either the value or a suspension marker.
 */
public interface RideInfoRepository {
    /**
     * Takes three coordinate pairs (start, end and the user's position), passed in that order.
     */
    Object fetchRideInfo(
            double startLatitude,
            double startLongitude,
            double endLatitude,
            double endLongitude,
            double userLatitude,
            double userLongitude,
            Continuation<? super RideInfo> $completion) throws IOException;
}
