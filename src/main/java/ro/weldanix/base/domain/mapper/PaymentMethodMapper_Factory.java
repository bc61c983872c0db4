/*
 * Produces a new PaymentMethodMapper on each get() call; with no dependencies to hold, create()
 * reuses one factory built on first access to InstanceHolder.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class PaymentMethodMapper_Factory implements Factory<PaymentMethodMapper> {
  @Override
  public PaymentMethodMapper get() {
    return newInstance();
  }

  public static PaymentMethodMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PaymentMethodMapper newInstance() {
    return new PaymentMethodMapper();
  }

  private static final class InstanceHolder {
    static final PaymentMethodMapper_Factory INSTANCE = new PaymentMethodMapper_Factory();
  }
}
