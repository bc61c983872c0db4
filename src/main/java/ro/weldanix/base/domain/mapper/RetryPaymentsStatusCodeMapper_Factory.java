/*
 * Supplies RetryPaymentsStatusCodeMapper instances through Dagger's Factory interface: create
 * always hands back one shared factory, while get and newInstance build a fresh mapper on every
 * call.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class RetryPaymentsStatusCodeMapper_Factory implements Factory<RetryPaymentsStatusCodeMapper> {
  @Override
  public RetryPaymentsStatusCodeMapper get() {
    return newInstance();
  }

  public static RetryPaymentsStatusCodeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RetryPaymentsStatusCodeMapper newInstance() {
    return new RetryPaymentsStatusCodeMapper();
  }

  private static final class InstanceHolder {
    static final RetryPaymentsStatusCodeMapper_Factory INSTANCE = new RetryPaymentsStatusCodeMapper_Factory();
  }
}
