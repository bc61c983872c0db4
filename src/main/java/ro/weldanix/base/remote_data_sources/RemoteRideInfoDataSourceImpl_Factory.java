/*
 * Creates RemoteRideInfoDataSourceImpl objects from a RideInfoService and a RideInfoMapper. Each
 * get() call fetches both from their providers and builds a fresh instance through newInstance.
 * This class keeps no cached instance.
 */
package ro.weldanix.base.remote_data_sources;

import dagger.internal.Factory;

import ro.weldanix.base.domain.mapper.RideInfoMapper;
import ro.weldanix.networking.api.RideInfoService;

public final class RemoteRideInfoDataSourceImpl_Factory implements Factory<RemoteRideInfoDataSourceImpl> {
    private final Factory<RideInfoMapper> rideInfoMapperProvider;
    private final Factory<RideInfoService> rideInfoServiceProvider;

    @Override
    public RemoteRideInfoDataSourceImpl get() {
        // The fields are declared mapper first, but the service is passed first because that is
        // the constructor's parameter order. Keep this call aligned with the constructor if its
        // parameters change.
        return newInstance(this.rideInfoServiceProvider.get(), this.rideInfoMapperProvider.get());
    }

    private RemoteRideInfoDataSourceImpl_Factory(Factory<RideInfoService> rideInfoServiceProvider, Factory<RideInfoMapper> rideInfoMapperProvider) {
        this.rideInfoServiceProvider = rideInfoServiceProvider;
        this.rideInfoMapperProvider = rideInfoMapperProvider;
    }

    public static RemoteRideInfoDataSourceImpl_Factory create(Factory<RideInfoService> rideInfoServiceProvider, Factory<RideInfoMapper> rideInfoMapperProvider) {
        return new RemoteRideInfoDataSourceImpl_Factory(rideInfoServiceProvider, rideInfoMapperProvider);
    }

    /**
     * Bypasses the providers for callers that already hold a service and a mapper.
     */
    public static RemoteRideInfoDataSourceImpl newInstance(RideInfoService rideInfoService, RideInfoMapper rideInfoMapper) {
        return new RemoteRideInfoDataSourceImpl(rideInfoService, rideInfoMapper);
    }
}
