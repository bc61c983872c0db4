package ro.weldanix.base.domain.mapper;

import U4.d_2;

import ro.weldanix.base.domain.model.OrderStatusMapper;

/**
 * Needs the order status mapper and driver mapper, resolved from their providers on every get.
 */
public final class PastOrderDataMapper_Factory implements d_2<PastOrderDataMapper> {
  private final d_2<OrderStatusMapper> orderStatusMapperProvider;

  private final d_2<DriverMapper> driverMapperProvider;

  private PastOrderDataMapper_Factory(
      d_2<OrderStatusMapper> orderStatusMapperProvider,
      d_2<DriverMapper> driverMapperProvider) {
    this.orderStatusMapperProvider = orderStatusMapperProvider;
    this.driverMapperProvider = driverMapperProvider;
  }

  @Override
  public PastOrderDataMapper get() {
    // The argument order must match the PastOrderDataMapper constructor: status mapper first, then
    // driver mapper.
    return newInstance(orderStatusMapperProvider.get(), driverMapperProvider.get());
  }

  public static PastOrderDataMapper_Factory create(
      d_2<OrderStatusMapper> orderStatusMapperProvider,
      d_2<DriverMapper> driverMapperProvider) {
    return new PastOrderDataMapper_Factory(orderStatusMapperProvider, driverMapperProvider);
  }

  public static PastOrderDataMapper newInstance(OrderStatusMapper orderStatusMapper,
      DriverMapper driverMapper) {
    return new PastOrderDataMapper(orderStatusMapper, driverMapper);
  }
}
