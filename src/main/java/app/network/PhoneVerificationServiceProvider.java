/*
 * Creates a PhoneVerificationService, imported from the response package, from the given Retrofit
 * through ApiServiceProvider.INSTANCE; Dagger's check throws on null.
 */
package app.network;

import retrofit2.Retrofit;

import ro.weldanix.networking.api.response.PhoneVerificationService;

public abstract class PhoneVerificationServiceProvider implements dagger.internal.Factory {
    public static PhoneVerificationService createPhoneVerificationService(Retrofit retrofit) {
        return (PhoneVerificationService) dagger.internal.Preconditions.checkNotNullFromProvides(ApiServiceProvider.INSTANCE.providePhoneVerificationService(retrofit));
    }
}
