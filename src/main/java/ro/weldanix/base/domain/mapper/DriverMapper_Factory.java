/*
 * Yields a new DriverMapper from each get(); with no dependencies, create() returns a single
 * shared factory held in InstanceHolder.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class DriverMapper_Factory implements Factory<DriverMapper> {
  @Override
  public DriverMapper get() {
    return newInstance();
  }

  public static DriverMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DriverMapper newInstance() {
    return new DriverMapper();
  }

  private static final class InstanceHolder {
    static final DriverMapper_Factory INSTANCE = new DriverMapper_Factory();
  }
}
