/*
 * Dagger factory for LogOutEventBus; each get() builds a new bus, whereas create() always returns
 * the same factory.
 */
package ro.weldanix.base.event_bus;

import dagger.internal.Factory;

public final class LogOutEventBus_Factory implements Factory<LogOutEventBus> {
  @Override
  public LogOutEventBus get() {
    return newInstance();
  }

  public static LogOutEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LogOutEventBus newInstance() {
    return new LogOutEventBus();
  }

  /**
   * Holder idiom: the single factory is built when create() first runs.
   */
  private static final class InstanceHolder {
    private static final LogOutEventBus_Factory INSTANCE = new LogOutEventBus_Factory();
  }
}
