/*
 * Supplies OrderMessagesRepositoryImpl instances whose only dependency is a
 * LocalOrderMessagesDataSource. The create method stores its provider. Each get() call asks that
 * provider for a data source and passes it through newInstance to the constructor, producing a new
 * repository per call.
 */
package ro.weldanix.base.repository;

import dagger.internal.Factory;

import ro.weldanix.base.local_data_sources.LocalOrderMessagesDataSource;

public final class OrderMessagesRepositoryImpl_Factory implements Factory<OrderMessagesRepositoryImpl> {
    private final Factory<LocalOrderMessagesDataSource> localOrderMessagesDataSourceProvider;

    @Override
    public OrderMessagesRepositoryImpl get() {
        // If create was given a null provider, this line throws a NullPointerException; nothing
        // checks for it earlier.
        return newInstance(this.localOrderMessagesDataSourceProvider.get());
    }

    private OrderMessagesRepositoryImpl_Factory(Factory<LocalOrderMessagesDataSource> localOrderMessagesDataSourceProvider) {
        this.localOrderMessagesDataSourceProvider = localOrderMessagesDataSourceProvider;
    }

    public static OrderMessagesRepositoryImpl_Factory create(Factory<LocalOrderMessagesDataSource> localOrderMessagesDataSourceProvider) {
        return new OrderMessagesRepositoryImpl_Factory(localOrderMessagesDataSourceProvider);
    }

    public static OrderMessagesRepositoryImpl newInstance(LocalOrderMessagesDataSource localOrderMessagesDataSource) {
        return new OrderMessagesRepositoryImpl(localOrderMessagesDataSource);
    }
}
