/*
 * Builds OrderStatusMapper objects for Dagger; the factory itself is a single holder-held
 * instance, but each get returns a new mapper.
 */
package ro.weldanix.base.domain.model;

import dagger.internal.Factory;

public final class OrderStatusMapper_Factory implements Factory<OrderStatusMapper> {
  @Override
  public OrderStatusMapper get() {
    return newInstance();
  }

  public static OrderStatusMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderStatusMapper newInstance() {
    return new OrderStatusMapper();
  }

  private static final class InstanceHolder {
    static final OrderStatusMapper_Factory INSTANCE = new OrderStatusMapper_Factory();
  }
}
