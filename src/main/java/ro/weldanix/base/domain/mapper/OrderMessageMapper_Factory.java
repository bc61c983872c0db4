/*
 * Creates OrderMessageMapper objects that need no inputs; get() builds a new one each time, and
 * create() returns the one factory held by InstanceHolder.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class OrderMessageMapper_Factory implements Factory<OrderMessageMapper> {
  @Override
  public OrderMessageMapper get() {
    return newInstance();
  }

  public static OrderMessageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderMessageMapper newInstance() {
    return new OrderMessageMapper();
  }

  private static final class InstanceHolder {
    static final OrderMessageMapper_Factory INSTANCE = new OrderMessageMapper_Factory();
  }
}
