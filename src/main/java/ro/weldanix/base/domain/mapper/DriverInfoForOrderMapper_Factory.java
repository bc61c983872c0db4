package ro.weldanix.base.domain.mapper;

import U4.d_2;

/**
 * The order message mapper is fetched from its provider on each get, giving a fresh driver info
 * mapper per call.
 */
public final class DriverInfoForOrderMapper_Factory implements d_2<DriverInfoForOrderMapper> {
  private final d_2<OrderMessageMapper> orderMessageMapperProvider;

  private DriverInfoForOrderMapper_Factory(
      d_2<OrderMessageMapper> orderMessageMapperProvider) {
    this.orderMessageMapperProvider = orderMessageMapperProvider;
  }

  @Override
  public DriverInfoForOrderMapper get() {
    return newInstance(orderMessageMapperProvider.get());
  }

  public static DriverInfoForOrderMapper_Factory create(
      d_2<OrderMessageMapper> orderMessageMapperProvider) {
    return new DriverInfoForOrderMapper_Factory(orderMessageMapperProvider);
  }

  public static DriverInfoForOrderMapper newInstance(OrderMessageMapper orderMessageMapper) {
    return new DriverInfoForOrderMapper(orderMessageMapper);
  }
}
