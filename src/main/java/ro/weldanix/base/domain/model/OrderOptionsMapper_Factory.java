/*
 * Dagger factory for OrderOptionsMapper: create returns one lazily built shared factory, and every
 * get or newInstance call produces a separate mapper.
 */
package ro.weldanix.base.domain.model;

import dagger.internal.Factory;

public final class OrderOptionsMapper_Factory implements Factory<OrderOptionsMapper> {
  @Override
  public OrderOptionsMapper get() {
    return newInstance();
  }

  public static OrderOptionsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderOptionsMapper newInstance() {
    return new OrderOptionsMapper();
  }

  private static final class InstanceHolder {
    static final OrderOptionsMapper_Factory INSTANCE = new OrderOptionsMapper_Factory();
  }
}
