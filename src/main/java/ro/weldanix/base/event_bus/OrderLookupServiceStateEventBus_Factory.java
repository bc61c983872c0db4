/*
 * Dagger factory for OrderLookupServiceStateEventBus: create() returns one shared factory
 * instance, but get() and newInstance() construct a separate bus on each call.
 */
package ro.weldanix.base.event_bus;

import dagger.internal.Factory;

public final class OrderLookupServiceStateEventBus_Factory implements Factory<OrderLookupServiceStateEventBus> {
  @Override
  public OrderLookupServiceStateEventBus get() {
    return newInstance();
  }

  public static OrderLookupServiceStateEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderLookupServiceStateEventBus newInstance() {
    return new OrderLookupServiceStateEventBus();
  }

  /**
   * Built lazily by the JVM when create() first touches this holder.
   */
  private static final class InstanceHolder {
    private static final OrderLookupServiceStateEventBus_Factory INSTANCE = new OrderLookupServiceStateEventBus_Factory();
  }
}
