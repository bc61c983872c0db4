/*
 * Creates PlaceOrderDataModelBuilder instances from a single PelbeVioMapper provider. create
 * stores the provider. Each get call takes one mapper from it and passes it to newInstance, which
 * calls the constructor.
 */
package ro.weldanix.base.repository.order;

import dagger.internal.Factory;

import ro.weldanix.base.domain.mapper.PelbeVioMapper;

public final class PlaceOrderDataModelBuilder_Factory implements Factory<PlaceOrderDataModelBuilder> {
  private final Factory pelbeVioMapperProvider;

  private PlaceOrderDataModelBuilder_Factory(
      Factory pelbeVioMapperProvider) {
    this.pelbeVioMapperProvider = pelbeVioMapperProvider;
  }

  @Override
  public PlaceOrderDataModelBuilder get() {
    // Returns a new builder on every call. The raw provider's result is cast, so a provider of
    // another type fails here.
    return newInstance((PelbeVioMapper) pelbeVioMapperProvider.get());
  }

  public static PlaceOrderDataModelBuilder_Factory create(
      Factory pelbeVioMapperProvider) {
    return new PlaceOrderDataModelBuilder_Factory(pelbeVioMapperProvider);
  }

  public static PlaceOrderDataModelBuilder newInstance(
      PelbeVioMapper pelbeVioMapper) {
    return new PlaceOrderDataModelBuilder(pelbeVioMapper);
  }
}
