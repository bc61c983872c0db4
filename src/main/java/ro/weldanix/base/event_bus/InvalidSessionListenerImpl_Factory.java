/*
 * Dagger factory for InvalidSessionListenerImpl. create hands out a single holder-held factory,
 * and every get delegates to newInstance, which constructs a fresh listener.
 */
package ro.weldanix.base.event_bus;

import dagger.internal.Factory;

public final class InvalidSessionListenerImpl_Factory implements Factory<InvalidSessionListenerImpl> {
  @Override
  public InvalidSessionListenerImpl get() {
    return newInstance();
  }

  public static InvalidSessionListenerImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvalidSessionListenerImpl newInstance() {
    return new InvalidSessionListenerImpl();
  }

  private static final class InstanceHolder {
    static final InvalidSessionListenerImpl_Factory INSTANCE = new InvalidSessionListenerImpl_Factory();
  }
}
