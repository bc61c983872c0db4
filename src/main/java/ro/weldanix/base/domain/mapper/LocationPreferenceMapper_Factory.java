package ro.weldanix.base.domain.mapper;

import U4.d_2;

/**
 * No dependencies, so one shared factory instance is enough.
 */
public final class LocationPreferenceMapper_Factory implements d_2<LocationPreferenceMapper> {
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
