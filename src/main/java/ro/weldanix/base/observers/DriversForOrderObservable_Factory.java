/*
 * Builds DriversForOrderObservable objects for Dagger, wiring each to a DriverRepository supplied
 * by the stored provider.
 */
package ro.weldanix.base.observers;

import ro.weldanix.base.repository.driver.DriverRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriversForOrderObservable_Factory implements Factory {
  private final Provider driverRepositoryProvider;

  public DriversForOrderObservable_Factory(Provider driverRepositoryProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public DriversForOrderObservable get() {
    // The raw provider value is cast to DriverRepository, so a binding of another type throws
    // ClassCastException at this call, not when create is invoked.
    return newInstance((DriverRepository) driverRepositoryProvider.get());
  }

  public static DriversForOrderObservable_Factory create(
      Provider driverRepositoryProvider) {
    return new DriversForOrderObservable_Factory(driverRepositoryProvider);
  }

  public static DriversForOrderObservable newInstance(DriverRepository driverRepository) {
    return new DriversForOrderObservable(driverRepository);
  }
}
