/*
 * Supplies AggregateSearchResultsTransformer instances, each given an AddressesProximityHelper
 * pulled from an injected Provider. create keeps the provider, and every get() call fetches a
 * helper and builds a new transformer through newInstance.
 */
package ro.weldanix.base.transformers;

import javax.inject.Provider;

import ro.weldanix.base.helpers.AddressesProximityHelper;

public final class AggregateSearchResultsTransformer_Factory implements Provider<AggregateSearchResultsTransformer> {
  /**
   * Its value is the transformer's only constructor argument, requested anew on each get().
   */
  private final Provider<AddressesProximityHelper> areLocationsNearbyProvider;

  private AggregateSearchResultsTransformer_Factory(
      Provider<AddressesProximityHelper> areLocationsNearbyProvider) {
    this.areLocationsNearbyProvider = areLocationsNearbyProvider;
  }

  @Override
  public AggregateSearchResultsTransformer get() {
    return newInstance(areLocationsNearbyProvider.get());
  }

  public static AggregateSearchResultsTransformer_Factory create(
      Provider<AddressesProximityHelper> areLocationsNearbyProvider) {
    return new AggregateSearchResultsTransformer_Factory(areLocationsNearbyProvider);
  }

  public static AggregateSearchResultsTransformer newInstance(
      AddressesProximityHelper areLocationsNearby) {
    return new AggregateSearchResultsTransformer(areLocationsNearby);
  }
}
