/*
 * Makes PreSetFavoriteAddressTypeMapper objects, which AddressMapper_Factory receives through a
 * provider of this type; the mapper takes no inputs, so create() returns one shared, lazily built
 * factory.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class PreSetFavoriteAddressTypeMapper_Factory implements Factory<PreSetFavoriteAddressTypeMapper> {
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
