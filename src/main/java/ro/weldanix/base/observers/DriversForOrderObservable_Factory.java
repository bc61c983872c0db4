package ro.weldanix.base.observers;

import ro.weldanix.base.repository.driver.DriverRepository;

import w6.d_2;

import x6.a_2;

/**
 * Builds a DriversForOrderObservable from the driver repository provider.
 */
public final class DriversForOrderObservable_Factory implements d_2 {
  private final a_2 driverRepositoryProvider;

  public DriversForOrderObservable_Factory(a_2 driverRepositoryProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
  }

  @Override
  public DriversForOrderObservable get() {
    // A new observable is made on every get(); the cast fails if the provider yields another type.
    return newInstance((DriverRepository) driverRepositoryProvider.get());
  }

  public static DriversForOrderObservable_Factory create(
      a_2 driverRepositoryProvider) {
    return new DriversForOrderObservable_Factory(driverRepositoryProvider);
  }

  public static DriversForOrderObservable newInstance(DriverRepository driverRepository) {
    return new DriversForOrderObservable(driverRepository);
  }
}
