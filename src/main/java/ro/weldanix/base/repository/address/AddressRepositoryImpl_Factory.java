/*
 * Builds AddressRepositoryImpl objects from three dependencies: a RemoteAddressDataSource, a
 * SessionManager and an AppErrorHandler. The create method stores one provider for each. Every
 * get() call resolves all three and passes them to newInstance, which calls the constructor, so
 * each call yields a new repository.
 */
package ro.weldanix.base.repository.address;

import dagger.internal.Factory;

import ro.weldanix.base.error_handler.AppErrorHandler;

import app.session.SessionManager;

import ro.weldanix.base.remote_data_sources.RemoteAddressDataSource;

public final class AddressRepositoryImpl_Factory implements Factory<AddressRepositoryImpl> {
    private final Factory<AppErrorHandler> appErrorHandlerProvider;
    private final Factory<RemoteAddressDataSource> remoteAddressDataSourceProvider;
    /**
     * Supplies the SessionManager, despite the field's name. It is the second argument in both
     * get() and newInstance.
     */
    private final Factory<SessionManager> starPreferencesStoreProvider;

    @Override
    public AddressRepositoryImpl get() {
        // The arguments follow the constructor's order (data source, session manager, error
        // handler), not the field declaration order, which lists the error handler first. Any null
        // provider from create makes this line throw a NullPointerException.
        return newInstance(this.remoteAddressDataSourceProvider.get(), this.starPreferencesStoreProvider.get(), this.appErrorHandlerProvider.get());
    }

    private AddressRepositoryImpl_Factory(Factory<RemoteAddressDataSource> remoteAddressDataSourceProvider, Factory<SessionManager> starPreferencesStoreProvider, Factory<AppErrorHandler> appErrorHandlerProvider) {
        this.remoteAddressDataSourceProvider = remoteAddressDataSourceProvider;
        this.starPreferencesStoreProvider = starPreferencesStoreProvider;
        this.appErrorHandlerProvider = appErrorHandlerProvider;
    }

    public static AddressRepositoryImpl_Factory create(Factory<RemoteAddressDataSource> remoteAddressDataSourceProvider, Factory<SessionManager> starPreferencesStoreProvider, Factory<AppErrorHandler> appErrorHandlerProvider) {
        return new AddressRepositoryImpl_Factory(remoteAddressDataSourceProvider, starPreferencesStoreProvider, appErrorHandlerProvider);
    }

    public static AddressRepositoryImpl newInstance(RemoteAddressDataSource remoteAddressDataSource, SessionManager sessionManager, AppErrorHandler appErrorHandler) {
        return new AddressRepositoryImpl(remoteAddressDataSource, sessionManager, appErrorHandler);
    }
}
