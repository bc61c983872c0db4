/*
 * Provides ResolveLocationEventBus instances for Dagger: one shared factory is returned from
 * create, and each get builds a new bus through newInstance.
 */
package ro.weldanix.base.event_bus;

import dagger.internal.Factory;

public final class ResolveLocationEventBus_Factory implements Factory<ResolveLocationEventBus> {
  @Override
  public ResolveLocationEventBus get() {
    return newInstance();
  }

  public static ResolveLocationEventBus_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ResolveLocationEventBus newInstance() {
    return new ResolveLocationEventBus();
  }

  private static final class InstanceHolder {
    static final ResolveLocationEventBus_Factory INSTANCE = new ResolveLocationEventBus_Factory();
  }
}
