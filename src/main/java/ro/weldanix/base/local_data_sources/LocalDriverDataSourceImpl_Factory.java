package ro.weldanix.base.local_data_sources;

import U4.d_2;

import ro.weldanix.persistance.db.dao.DriverDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalDriverDataSourceImpl_Factory implements d_2 {
  private final d_2 driverDaoProvider;

  private LocalDriverDataSourceImpl_Factory(d_2 driverDaoProvider) {
    this.driverDaoProvider = driverDaoProvider;
  }

  @Override
  public LocalDriverDataSourceImpl get() {
    return newInstance((DriverDao) driverDaoProvider.get());
  }

  public static LocalDriverDataSourceImpl_Factory create(d_2 driverDaoProvider) {
    return new LocalDriverDataSourceImpl_Factory(driverDaoProvider);
  }

  // Builds a data source over the given DAO without going through a provider.
  public static LocalDriverDataSourceImpl newInstance(DriverDao driverDao) {
    return new LocalDriverDataSourceImpl(driverDao);
  }
}
