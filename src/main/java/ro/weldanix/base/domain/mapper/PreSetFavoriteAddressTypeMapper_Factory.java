package ro.weldanix.base.domain.mapper;

import U4.d_2;

/**
 * No dependencies, so one shared factory instance is enough; the address mapper factory depends on
 * it.
 */
public final class PreSetFavoriteAddressTypeMapper_Factory implements d_2<PreSetFavoriteAddressTypeMapper> {
  @Override
  public PreSetFavoriteAddressTypeMapper get() {
    return newInstance();
  }

  public static PreSetFavoriteAddressTypeMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PreSetFavoriteAddressTypeMapper newInstance() {
    return new PreSetFavoriteAddressTypeMapper();
  }

  private static final class InstanceHolder {
    static final PreSetFavoriteAddressTypeMapper_Factory INSTANCE = new PreSetFavoriteAddressTypeMapper_Factory();
  }
}
