/*
 * Constructs PastOrderDataMapper from an OrderStatusMapper, imported from the domain.model
 * package, and a DriverMapper, both drawn from providers when get() runs.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

import ro.weldanix.base.domain.model.OrderStatusMapper;

public final class PastOrderDataMapper_Factory implements Factory<PastOrderDataMapper> {
  private final Factory<OrderStatusMapper> orderStatusMapperProvider;

  private final Factory<DriverMapper> driverMapperProvider;

  private PastOrderDataMapper_Factory(
      Factory<OrderStatusMapper> orderStatusMapperProvider,
      Factory<DriverMapper> driverMapperProvider) {
    this.orderStatusMapperProvider = orderStatusMapperProvider;
    this.driverMapperProvider = driverMapperProvider;
  }

  @Override
  public PastOrderDataMapper get() {
    // The status mapper is requested before the driver mapper, matching the constructor's
    // parameter order; each get() gives a new PastOrderDataMapper.
    return newInstance(orderStatusMapperProvider.get(), driverMapperProvider.get());
  }

  public static PastOrderDataMapper_Factory create(
      Factory<OrderStatusMapper> orderStatusMapperProvider,
      Factory<DriverMapper> driverMapperProvider) {
    // Each call creates a separate factory bound to the two providers passed in.
    return new PastOrderDataMapper_Factory(orderStatusMapperProvider, driverMapperProvider);
  }

  public static PastOrderDataMapper newInstance(OrderStatusMapper orderStatusMapper,
      DriverMapper driverMapper) {
    return new PastOrderDataMapper(orderStatusMapper, driverMapper);
  }
}
