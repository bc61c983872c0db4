/*
 * Builds RemoteOrderDataSourceImpl objects for Dagger from providers of an OrderService, an
 * OrderMapper and a DriverInfoForOrderMapper. create() records the three providers. Each get()
 * draws one value from every provider and passes them through newInstance() to the data source
 * constructor. Nothing is kept between calls.
 */
package ro.weldanix.base.remote_data_sources;

import dagger.internal.Factory;

import ro.weldanix.base.domain.mapper.DriverInfoForOrderMapper;
import ro.weldanix.base.domain.mapper.OrderMapper;
import ro.weldanix.networking.api.OrderService;

public final class RemoteOrderDataSourceImpl_Factory implements Factory<RemoteOrderDataSourceImpl> {
  private final Factory<OrderService> orderServiceProvider;

  private final Factory<OrderMapper> orderMapperProvider;

  private final Factory<DriverInfoForOrderMapper> driverInfoForOrderMapperProvider;

  private RemoteOrderDataSourceImpl_Factory(Factory<OrderService> orderServiceProvider,
      Factory<OrderMapper> orderMapperProvider,
      Factory<DriverInfoForOrderMapper> driverInfoForOrderMapperProvider) {
    this.orderServiceProvider = orderServiceProvider;
    this.orderMapperProvider = orderMapperProvider;
    this.driverInfoForOrderMapperProvider = driverInfoForOrderMapperProvider;
  }

  @Override
  public RemoteOrderDataSourceImpl get() {
    // Values are fetched left to right in constructor order. A provider that throws stops
    // construction before any later provider is queried.
    return newInstance(orderServiceProvider.get(), orderMapperProvider.get(), driverInfoForOrderMapperProvider.get());
  }

  public static RemoteOrderDataSourceImpl_Factory create(
      Factory<OrderService> orderServiceProvider, Factory<OrderMapper> orderMapperProvider,
      Factory<DriverInfoForOrderMapper> driverInfoForOrderMapperProvider) {
    return new RemoteOrderDataSourceImpl_Factory(orderServiceProvider, orderMapperProvider, driverInfoForOrderMapperProvider);
  }

  /**
   * Direct construction path for callers that already hold the service and both mappers. The
   * parameter types are distinct, so a swapped argument is rejected at compile time.
   */
  public static RemoteOrderDataSourceImpl newInstance(OrderService orderService,
      OrderMapper orderMapper, DriverInfoForOrderMapper driverInfoForOrderMapper) {
    return new RemoteOrderDataSourceImpl(orderService, orderMapper, driverInfoForOrderMapper);
  }
}
