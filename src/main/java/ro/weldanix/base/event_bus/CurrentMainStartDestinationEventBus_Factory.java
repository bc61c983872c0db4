/*
 * Dagger factory for CurrentMainStartDestinationEventBus. create returns one shared factory held
 * in a nested class, and each get or newInstance call constructs a separate bus instance.
 */
package ro.weldanix.base.event_bus;

import dagger.internal.Factory;

public final class CurrentMainStartDestinationEventBus_Factory implements Factory<CurrentMainStartDestinationEventBus> {
  @Override
  public CurrentMainStartDestinationEventBus get() {
    return newInstance();
  }

  public static CurrentMainStartDestinationEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CurrentMainStartDestinationEventBus newInstance() {
    return new CurrentMainStartDestinationEventBus();
  }

  /**
   * The holder loads only on the first create call, so the shared factory is built lazily and
   * once.
   */
  private static final class InstanceHolder {
    static final CurrentMainStartDestinationEventBus_Factory INSTANCE = new CurrentMainStartDestinationEventBus_Factory();
  }
}
