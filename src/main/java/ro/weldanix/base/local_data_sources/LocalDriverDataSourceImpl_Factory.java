/*
 * Builds LocalDriverDataSourceImpl objects for Dagger around a DriverDao read from one provider;
 * create() wraps the provider and every get() fetches a DAO and constructs a new data source.
 */
package ro.weldanix.base.local_data_sources;

import dagger.internal.Factory;

import ro.weldanix.persistance.db.dao.DriverDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalDriverDataSourceImpl_Factory implements Factory {
  private final Factory driverDaoProvider;

  private LocalDriverDataSourceImpl_Factory(Factory driverDaoProvider) {
    this.driverDaoProvider = driverDaoProvider;
  }

  @Override
  public LocalDriverDataSourceImpl get() {
    // The raw provider's value is cast to DriverDao on each call.
    return newInstance((DriverDao) driverDaoProvider.get());
  }

  public static LocalDriverDataSourceImpl_Factory create(Factory driverDaoProvider) {
    return new LocalDriverDataSourceImpl_Factory(driverDaoProvider);
  }

  public static LocalDriverDataSourceImpl newInstance(DriverDao driverDao) {
    return new LocalDriverDataSourceImpl(driverDao);
  }
}
