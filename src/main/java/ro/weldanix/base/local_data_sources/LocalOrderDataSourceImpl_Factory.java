package ro.weldanix.base.local_data_sources;

import U4.d_2;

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
public final class LocalOrderDataSourceImpl_Factory implements d_2 {
  private final d_2 orderDaoProvider;

  private final d_2 orderMapperProvider;

  private final d_2 driverMapperProvider;

  private final d_2 orderStatusMapperProvider;

  private LocalOrderDataSourceImpl_Factory(d_2 orderDaoProvider,
      d_2 orderMapperProvider, d_2 driverMapperProvider,
      d_2 orderStatusMapperProvider) {
    this.orderDaoProvider = orderDaoProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.driverMapperProvider = driverMapperProvider;
    this.orderStatusMapperProvider = orderStatusMapperProvider;
  }

  @Override
  public LocalOrderDataSourceImpl get() {
    // Pulls each dependency once per call, so the new data source gets whatever instances the
    // providers hand out at that moment.
    return newInstance((OrderDao) orderDaoProvider.get(), (OrderMapper) orderMapperProvider.get(), (DriverMapper) driverMapperProvider.get(), (OrderStatusMapper) orderStatusMapperProvider.get());
  }

  public static LocalOrderDataSourceImpl_Factory create(d_2 orderDaoProvider,
      d_2 orderMapperProvider, d_2 driverMapperProvider,
      d_2 orderStatusMapperProvider) {
    return new LocalOrderDataSourceImpl_Factory(orderDaoProvider, orderMapperProvider, driverMapperProvider, orderStatusMapperProvider);
  }

  // Argument order must match LocalOrderDataSourceImpl's constructor: DAO, order mapper, driver
  // mapper, status mapper.
  public static LocalOrderDataSourceImpl newInstance(OrderDao orderDao, OrderMapper orderMapper,
      DriverMapper driverMapper, OrderStatusMapper orderStatusMapper) {
    return new LocalOrderDataSourceImpl(orderDao, orderMapper, driverMapper, orderStatusMapper);
  }
}
