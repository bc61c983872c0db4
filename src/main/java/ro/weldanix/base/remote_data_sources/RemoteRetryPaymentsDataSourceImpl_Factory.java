/*
 * Supplies RemoteRetryPaymentsDataSourceImpl instances by pairing a RetryPaymentsService with a
 * RetryPaymentsStatusCodeMapper. The static create method wraps the two providers. On every call,
 * get() asks each provider for its object and passes both through newInstance to the constructor.
 * Each get() therefore returns a newly built data source, built from whatever the providers
 * return.
 */
package ro.weldanix.base.remote_data_sources;

import dagger.internal.Factory;

import ro.weldanix.base.domain.mapper.RetryPaymentsStatusCodeMapper;
import ro.weldanix.networking.api.RetryPaymentsService;

public final class RemoteRetryPaymentsDataSourceImpl_Factory implements Factory<RemoteRetryPaymentsDataSourceImpl> {
    private final Factory<RetryPaymentsService> retryPaymentsServiceProvider;
    private final Factory<RetryPaymentsStatusCodeMapper> retryPaymentsStatusCodeMapperProvider;

    @Override
    public RemoteRetryPaymentsDataSourceImpl get() {
        // The service is passed before the mapper to match the constructor's parameter order. If
        // either provider is null, the call throws a NullPointerException only at this point.
        return newInstance(this.retryPaymentsServiceProvider.get(), this.retryPaymentsStatusCodeMapperProvider.get());
    }

    private RemoteRetryPaymentsDataSourceImpl_Factory(Factory<RetryPaymentsService> retryPaymentsServiceProvider, Factory<RetryPaymentsStatusCodeMapper> retryPaymentsStatusCodeMapperProvider) {
        this.retryPaymentsServiceProvider = retryPaymentsServiceProvider;
        this.retryPaymentsStatusCodeMapperProvider = retryPaymentsStatusCodeMapperProvider;
    }

    public static RemoteRetryPaymentsDataSourceImpl_Factory create(Factory<RetryPaymentsService> retryPaymentsServiceProvider, Factory<RetryPaymentsStatusCodeMapper> retryPaymentsStatusCodeMapperProvider) {
        return new RemoteRetryPaymentsDataSourceImpl_Factory(retryPaymentsServiceProvider, retryPaymentsStatusCodeMapperProvider);
    }

    /**
     * Builds the data source straight from ready objects, skipping the providers.
     */
    public static RemoteRetryPaymentsDataSourceImpl newInstance(RetryPaymentsService retryPaymentsService, RetryPaymentsStatusCodeMapper retryPaymentsStatusCodeMapper) {
        return new RemoteRetryPaymentsDataSourceImpl(retryPaymentsService, retryPaymentsStatusCodeMapper);
    }
}
