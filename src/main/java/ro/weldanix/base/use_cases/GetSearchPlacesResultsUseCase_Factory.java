package ro.weldanix.base.use_cases;

import U4.d_2;

import ro.weldanix.base.repository.address.AddressRepository;
import ro.weldanix.base.transformers.SearchTypeTransformer;
import ro.weldanix.base.transformers.UiAddressTransformer;

/**
 * Provides GetSearchPlacesResultsUseCase from the address repository plus the address and search
 * type transformers, resolved on each get().
 */
public final class GetSearchPlacesResultsUseCase_Factory implements d_2<GetSearchPlacesResultsUseCase> {
  private final d_2<AddressRepository> addressRepositoryProvider;

  private final d_2<UiAddressTransformer> transformAddressProvider;

  private final d_2<SearchTypeTransformer> transformSearchTypeProvider;

  @Override
  public GetSearchPlacesResultsUseCase get() {
    // The two transformers have distinct types, so the order repository, address transformer,
    // search type transformer is enforced by the compiler.
    return newInstance(addressRepositoryProvider.get(), transformAddressProvider.get(), transformSearchTypeProvider.get());
  }

  private GetSearchPlacesResultsUseCase_Factory(
      d_2<AddressRepository> addressRepositoryProvider,
      d_2<UiAddressTransformer> transformAddressProvider,
      d_2<SearchTypeTransformer> transformSearchTypeProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.transformAddressProvider = transformAddressProvider;
    this.transformSearchTypeProvider = transformSearchTypeProvider;
  }

  public static GetSearchPlacesResultsUseCase_Factory create(
      d_2<AddressRepository> addressRepositoryProvider,
      d_2<UiAddressTransformer> transformAddressProvider,
      d_2<SearchTypeTransformer> transformSearchTypeProvider) {
    return new GetSearchPlacesResultsUseCase_Factory(addressRepositoryProvider, transformAddressProvider, transformSearchTypeProvider);
  }

  /**
   * Builds the use case from concrete instances; same argument order as get().
   */
  public static GetSearchPlacesResultsUseCase newInstance(AddressRepository addressRepository,
      UiAddressTransformer transformAddress, SearchTypeTransformer transformSearchType) {
    return new GetSearchPlacesResultsUseCase(addressRepository, transformAddress, transformSearchType);
  }
}
