/*
 * Dagger factory for RideInfoMapper; create returns a single holder-held factory, and each get or
 * newInstance call constructs a new mapper.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class RideInfoMapper_Factory implements Factory<RideInfoMapper> {
  @Override
  public RideInfoMapper get() {
    return newInstance();
  }

  public static RideInfoMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RideInfoMapper newInstance() {
    return new RideInfoMapper();
  }

  private static final class InstanceHolder {
    static final RideInfoMapper_Factory INSTANCE = new RideInfoMapper_Factory();
  }
}
