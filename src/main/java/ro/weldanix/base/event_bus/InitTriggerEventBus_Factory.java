/*
 * Supplies InitTriggerEventBus objects to Dagger, sharing one factory through create while
 * building a new bus on each get or newInstance call.
 */
package ro.weldanix.base.event_bus;

import dagger.internal.Factory;

public final class InitTriggerEventBus_Factory implements Factory<InitTriggerEventBus> {
  @Override
  public InitTriggerEventBus get() {
    return newInstance();
  }

  public static InitTriggerEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InitTriggerEventBus newInstance() {
    return new InitTriggerEventBus();
  }

  private static final class InstanceHolder {
    static final InitTriggerEventBus_Factory INSTANCE = new InitTriggerEventBus_Factory();
  }
}
