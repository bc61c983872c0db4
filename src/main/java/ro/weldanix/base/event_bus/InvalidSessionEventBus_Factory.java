/*
 * Dagger factory for InvalidSessionEventBus: create returns one shared factory, while get and
 * newInstance build a fresh bus on every call.
 */
package ro.weldanix.base.event_bus;

import dagger.internal.Factory;

public final class InvalidSessionEventBus_Factory implements Factory<InvalidSessionEventBus> {
  @Override
  public InvalidSessionEventBus get() {
    return newInstance();
  }

  public static InvalidSessionEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InvalidSessionEventBus newInstance() {
    return new InvalidSessionEventBus();
  }

  /**
   * Lazily initialised on the first create() call.
   */
  private static final class InstanceHolder {
    private static final InvalidSessionEventBus_Factory INSTANCE = new InvalidSessionEventBus_Factory();
  }
}
