/*
 * Supplies DriverInfoForOrderMapper objects built around an OrderMessageMapper drawn from the
 * provider given to create().
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class DriverInfoForOrderMapper_Factory implements Factory<DriverInfoForOrderMapper> {
  private final Factory<OrderMessageMapper> orderMessageMapperProvider;

  private DriverInfoForOrderMapper_Factory(
      Factory<OrderMessageMapper> orderMessageMapperProvider) {
    this.orderMessageMapperProvider = orderMessageMapperProvider;
  }

  @Override
  public DriverInfoForOrderMapper get() {
    // Both the provider call and the constructor run on every get(), so no
    // DriverInfoForOrderMapper is cached here.
    return newInstance(orderMessageMapperProvider.get());
  }

  public static DriverInfoForOrderMapper_Factory create(
      Factory<OrderMessageMapper> orderMessageMapperProvider) {
    // Returns a fresh factory on each call, since each one holds its own provider.
    return new DriverInfoForOrderMapper_Factory(orderMessageMapperProvider);
  }

  public static DriverInfoForOrderMapper newInstance(OrderMessageMapper orderMessageMapper) {
    return new DriverInfoForOrderMapper(orderMessageMapper);
  }
}
