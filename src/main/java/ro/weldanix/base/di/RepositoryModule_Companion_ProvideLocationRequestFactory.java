/*
 * Exposes the LocationRequest from the RepositoryModule companion as a Factory; because it needs
 * no input, it shares one factory instance across create() calls.
 */
package ro.weldanix.base.di;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

import com.google.android.gms.location.LocationRequest;

public final class RepositoryModule_Companion_ProvideLocationRequestFactory implements Factory<LocationRequest> {
  @Override
  public LocationRequest get() {
    // Each get() calls the companion again; whether that yields a fresh request or a shared one
    // depends on the companion method.
    return provideLocationRequest();
  }

  public static RepositoryModule_Companion_ProvideLocationRequestFactory create(
) {
    return InstanceHolder.INSTANCE;
  }

  public static LocationRequest provideLocationRequest(
) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.Companion.provideLocationRequest());
  }

  private static final class InstanceHolder {
    static final RepositoryModule_Companion_ProvideLocationRequestFactory INSTANCE = new RepositoryModule_Companion_ProvideLocationRequestFactory();
  }
}
