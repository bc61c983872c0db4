/*
 * Builds RemotePhoneVerificationDataSourceImpl objects for Dagger. The create method stores two
 * providers. Each get() call pulls a PhoneVerificationService and a UserService from those
 * providers and hands both to newInstance, which calls the constructor. Nothing is cached here, so
 * every get() call constructs a new data source.
 */
package ro.weldanix.base.remote_data_sources;

import dagger.internal.Factory;

import ro.weldanix.networking.api.UserService;
import ro.weldanix.networking.api.response.PhoneVerificationService;

public final class RemotePhoneVerificationDataSourceImpl_Factory implements Factory<RemotePhoneVerificationDataSourceImpl> {
    private final Factory<PhoneVerificationService> phoneVerificationServiceProvider;
    private final Factory<UserService> userServiceProvider;

    @Override
    public RemotePhoneVerificationDataSourceImpl get() {
        // The providers are asked in the constructor's parameter order, the verification service
        // first and the user service second. Nothing checks for a null provider earlier, so
        // passing one to create only fails here, with a NullPointerException.
        return newInstance(this.phoneVerificationServiceProvider.get(), this.userServiceProvider.get());
    }

    private RemotePhoneVerificationDataSourceImpl_Factory(Factory<PhoneVerificationService> phoneVerificationServiceProvider, Factory<UserService> userServiceProvider) {
        this.phoneVerificationServiceProvider = phoneVerificationServiceProvider;
        this.userServiceProvider = userServiceProvider;
    }

    public static RemotePhoneVerificationDataSourceImpl_Factory create(Factory<PhoneVerificationService> phoneVerificationServiceProvider, Factory<UserService> userServiceProvider) {
        return new RemotePhoneVerificationDataSourceImpl_Factory(phoneVerificationServiceProvider, userServiceProvider);
    }

    /**
     * Lets a caller that already holds both services build the data source directly, without going
     * through the providers.
     */
    public static RemotePhoneVerificationDataSourceImpl newInstance(PhoneVerificationService phoneVerificationService, UserService userService) {
        return new RemotePhoneVerificationDataSourceImpl(phoneVerificationService, userService);
    }
}
