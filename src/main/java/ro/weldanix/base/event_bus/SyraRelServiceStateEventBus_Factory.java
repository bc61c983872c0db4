/*
 * Dagger factory for SyraRelServiceStateEventBus; get() delegates to newInstance(), which
 * constructs a new bus each time, and create() hands back the single shared factory.
 */
package ro.weldanix.base.event_bus;

import dagger.internal.Factory;

public final class SyraRelServiceStateEventBus_Factory implements Factory<SyraRelServiceStateEventBus> {
  @Override
  public SyraRelServiceStateEventBus get() {
    return newInstance();
  }

  public static SyraRelServiceStateEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SyraRelServiceStateEventBus newInstance() {
    return new SyraRelServiceStateEventBus();
  }

  /**
   * Initialised on first access from create().
   */
  private static final class InstanceHolder {
    private static final SyraRelServiceStateEventBus_Factory INSTANCE = new SyraRelServiceStateEventBus_Factory();
  }
}
