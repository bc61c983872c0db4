/*
 * Supplies GetSearchPlacesResultsUseCase from three dependencies: an AddressRepository, a
 * UiAddressTransformer and a SearchTypeTransformer. create records their providers. Each get()
 * resolves all three and forwards them to newInstance, producing a new use case per call.
 */
package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import ro.weldanix.base.repository.address.AddressRepository;
import ro.weldanix.base.transformers.SearchTypeTransformer;
import ro.weldanix.base.transformers.UiAddressTransformer;

public final class GetSearchPlacesResultsUseCase_Factory implements Factory<GetSearchPlacesResultsUseCase> {
  private final Factory<AddressRepository> addressRepositoryProvider;

  private final Factory<UiAddressTransformer> transformAddressProvider;

  private final Factory<SearchTypeTransformer> transformSearchTypeProvider;

  @Override
  public GetSearchPlacesResultsUseCase get() {
    // Arguments are evaluated left to right, so the providers are asked in the order repository,
    // address transformer, search-type transformer. If any of them throws, no use case is built.
    return newInstance(addressRepositoryProvider.get(), transformAddressProvider.get(), transformSearchTypeProvider.get());
  }

  private GetSearchPlacesResultsUseCase_Factory(
      Factory<AddressRepository> addressRepositoryProvider,
      Factory<UiAddressTransformer> transformAddressProvider,
      Factory<SearchTypeTransformer> transformSearchTypeProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.transformAddressProvider = transformAddressProvider;
    this.transformSearchTypeProvider = transformSearchTypeProvider;
  }

  public static GetSearchPlacesResultsUseCase_Factory create(
      Factory<AddressRepository> addressRepositoryProvider,
      Factory<UiAddressTransformer> transformAddressProvider,
      Factory<SearchTypeTransformer> transformSearchTypeProvider) {
    return new GetSearchPlacesResultsUseCase_Factory(addressRepositoryProvider, transformAddressProvider, transformSearchTypeProvider);
  }

  /**
   * Parameter order mirrors the constructor, so any change to the use case constructor must be
   * matched here and in get().
   */
  public static GetSearchPlacesResultsUseCase newInstance(AddressRepository addressRepository,
      UiAddressTransformer transformAddress, SearchTypeTransformer transformSearchType) {
    return new GetSearchPlacesResultsUseCase(addressRepository, transformAddress, transformSearchType);
  }
}
