/*
 * Builds LocalOrderDataSourceImpl objects for Dagger from four providers: an OrderDao plus mappers
 * for orders, drivers and order statuses. create() stores the providers, and each get() pulls one
 * value from each, casts it and forwards them to newInstance(), which calls the constructor. Every
 * get() therefore yields a new data source.
 */
package ro.weldanix.base.local_data_sources;

import dagger.internal.Factory;

import ro.weldanix.base.domain.mapper.DriverMapper;
import ro.weldanix.base.domain.mapper.OrderMapper;
import ro.weldanix.base.domain.model.OrderStatusMapper;
import ro.weldanix.persistance.db.dao.OrderDao;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LocalOrderDataSourceImpl_Factory implements Factory {
  private final Factory orderDaoProvider;

  private final Factory orderMapperProvider;

  private final Factory driverMapperProvider;

  private final Factory orderStatusMapperProvider;

  private LocalOrderDataSourceImpl_Factory(Factory orderDaoProvider,
      Factory orderMapperProvider, Factory driverMapperProvider,
      Factory orderStatusMapperProvider) {
    this.orderDaoProvider = orderDaoProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.driverMapperProvider = driverMapperProvider;
    this.orderStatusMapperProvider = orderStatusMapperProvider;
  }

  @Override
  public LocalOrderDataSourceImpl get() {
    // Providers are queried in constructor order, DAO first; each cast throws ClassCastException
    // if its provider is bound to a different type.
    return newInstance((OrderDao) orderDaoProvider.get(), (OrderMapper) orderMapperProvider.get(), (DriverMapper) driverMapperProvider.get(), (OrderStatusMapper) orderStatusMapperProvider.get());
  }

  // Parameter order must match the constructor's; all four share the raw Factory type, so the
  // compiler cannot catch a swap.
  public static LocalOrderDataSourceImpl_Factory create(Factory orderDaoProvider,
      Factory orderMapperProvider, Factory driverMapperProvider,
      Factory orderStatusMapperProvider) {
    return new LocalOrderDataSourceImpl_Factory(orderDaoProvider, orderMapperProvider, driverMapperProvider, orderStatusMapperProvider);
  }

  public static LocalOrderDataSourceImpl newInstance(OrderDao orderDao, OrderMapper orderMapper,
      DriverMapper driverMapper, OrderStatusMapper orderStatusMapper) {
    return new LocalOrderDataSourceImpl(orderDao, orderMapper, driverMapper, orderStatusMapper);
  }
}
