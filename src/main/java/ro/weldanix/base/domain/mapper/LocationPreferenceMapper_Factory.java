/*
 * Creates a LocationPreferenceMapper on each get(); since neither the factory nor the mapper needs
 * input, create() always returns the same lazily initialized factory.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class LocationPreferenceMapper_Factory implements Factory<LocationPreferenceMapper> {
  @Override
  public LocationPreferenceMapper get() {
    return newInstance();
  }

  public static LocationPreferenceMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LocationPreferenceMapper newInstance() {
    return new LocationPreferenceMapper();
  }

  private static final class InstanceHolder {
    static final LocationPreferenceMapper_Factory INSTANCE = new LocationPreferenceMapper_Factory();
  }
}
