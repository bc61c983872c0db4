/*
 * Builds RemoteUserDataSourceImpl objects from a UserService and a FirebaseMessaging instance,
 * both drawn from providers given to create. On each call, get() resolves the two providers and
 * forwards the results to newInstance. Each call therefore yields a new data source.
 */
package ro.weldanix.base.remote_data_sources;

import dagger.internal.Factory;

import com.google.firebase.messaging.FirebaseMessaging;

import ro.weldanix.networking.api.UserService;

public final class RemoteUserDataSourceImpl_Factory implements Factory<RemoteUserDataSourceImpl> {
    private final Factory<FirebaseMessaging> firebaseMessagingProvider;
    private final Factory<UserService> userServiceProvider;

    @Override
    public RemoteUserDataSourceImpl get() {
        // The user service goes first even though the Firebase provider field is declared first.
        // The order follows the constructor, not the field list.
        return newInstance(this.userServiceProvider.get(), this.firebaseMessagingProvider.get());
    }

    private RemoteUserDataSourceImpl_Factory(Factory<UserService> userServiceProvider, Factory<FirebaseMessaging> firebaseMessagingProvider) {
        this.userServiceProvider = userServiceProvider;
        this.firebaseMessagingProvider = firebaseMessagingProvider;
    }

    public static RemoteUserDataSourceImpl_Factory create(Factory<UserService> userServiceProvider, Factory<FirebaseMessaging> firebaseMessagingProvider) {
        return new RemoteUserDataSourceImpl_Factory(userServiceProvider, firebaseMessagingProvider);
    }

    /**
     * Direct construction path that uses ready objects instead of providers.
     */
    public static RemoteUserDataSourceImpl newInstance(UserService userService, FirebaseMessaging firebaseMessaging) {
        return new RemoteUserDataSourceImpl(userService, firebaseMessaging);
    }
}
