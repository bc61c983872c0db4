/*
 * Builds PhoneVerificationRepositoryImpl objects by combining a RemotePhoneVerificationDataSource
 * with a StarDataSessionStore. Both dependencies come from providers stored by create. Each get()
 * call resolves them in that order and hands them to newInstance, which calls the constructor, so
 * a new repository is returned per call.
 */
package ro.weldanix.base.repository;

import dagger.internal.Factory;

import app.session.StarDataSessionStore;

import ro.weldanix.base.remote_data_sources.RemotePhoneVerificationDataSource;

public final class PhoneVerificationRepositoryImpl_Factory implements Factory<PhoneVerificationRepositoryImpl> {
    private final Factory<RemotePhoneVerificationDataSource> remotePhoneVerificationDataSourceProvider;
    /**
     * The field name does not match its StarDataSessionStore type; go by the type.
     */
    private final Factory<StarDataSessionStore> starDataStoreProvider;

    @Override
    public PhoneVerificationRepositoryImpl get() {
        // The remote data source is passed first and the session store second, matching the
        // constructor's parameter order. A null provider from create fails here with a
        // NullPointerException.
        return newInstance(this.remotePhoneVerificationDataSourceProvider.get(), this.starDataStoreProvider.get());
    }

    private PhoneVerificationRepositoryImpl_Factory(Factory<RemotePhoneVerificationDataSource> remotePhoneVerificationDataSourceProvider, Factory<StarDataSessionStore> starDataStoreProvider) {
        this.remotePhoneVerificationDataSourceProvider = remotePhoneVerificationDataSourceProvider;
        this.starDataStoreProvider = starDataStoreProvider;
    }

    public static PhoneVerificationRepositoryImpl_Factory create(Factory<RemotePhoneVerificationDataSource> remotePhoneVerificationDataSourceProvider, Factory<StarDataSessionStore> starDataStoreProvider) {
        return new PhoneVerificationRepositoryImpl_Factory(remotePhoneVerificationDataSourceProvider, starDataStoreProvider);
    }

    /**
     * Lets callers that already hold both objects build the repository directly, without the
     * providers.
     */
    public static PhoneVerificationRepositoryImpl newInstance(RemotePhoneVerificationDataSource remotePhoneVerificationDataSource, StarDataSessionStore dataSessionStore) {
        return new PhoneVerificationRepositoryImpl(remotePhoneVerificationDataSource, dataSessionStore);
    }
}
