/*
 * Builds AddressMapper instances, feeding each one a PreSetFavoriteAddressTypeMapper taken from
 * the provider passed to create().
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class AddressMapper_Factory implements Factory<AddressMapper> {
  private final Factory<PreSetFavoriteAddressTypeMapper> preSetFavoriteAddressTypeMapperProvider;

  private AddressMapper_Factory(
      Factory<PreSetFavoriteAddressTypeMapper> preSetFavoriteAddressTypeMapperProvider) {
    this.preSetFavoriteAddressTypeMapperProvider = preSetFavoriteAddressTypeMapperProvider;
  }

  @Override
  public AddressMapper get() {
    // A new AddressMapper is constructed on every call, and the provider is queried each time, so
    // whether the inner mapper is shared depends on that provider.
    return newInstance(preSetFavoriteAddressTypeMapperProvider.get());
  }

  public static AddressMapper_Factory create(
      Factory<PreSetFavoriteAddressTypeMapper> preSetFavoriteAddressTypeMapperProvider) {
    return new AddressMapper_Factory(preSetFavoriteAddressTypeMapperProvider);
  }

  public static AddressMapper newInstance(
      PreSetFavoriteAddressTypeMapper preSetFavoriteAddressTypeMapper) {
    // Lets callers that already hold the inner mapper build one without a provider.
    return new AddressMapper(preSetFavoriteAddressTypeMapper);
  }
}
