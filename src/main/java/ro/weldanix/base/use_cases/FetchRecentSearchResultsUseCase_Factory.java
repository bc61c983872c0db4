/*
 * Supplies FetchRecentSearchResultsUseCase built from an AddressRepository and a
 * UiAddressTransformer. create keeps both providers, and get() resolves them and passes the values
 * to newInstance, which calls the constructor.
 */
package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import ro.weldanix.base.repository.address.AddressRepository;
import ro.weldanix.base.transformers.UiAddressTransformer;

public final class FetchRecentSearchResultsUseCase_Factory implements Factory<FetchRecentSearchResultsUseCase> {
  private final Factory<AddressRepository> addressRepositoryProvider;

  private final Factory<UiAddressTransformer> transformAddressProvider;

  @Override
  public FetchRecentSearchResultsUseCase get() {
    // Each call yields a new use case. Whether the repository and transformer are shared across
    // calls depends only on how their providers are scoped.
    return newInstance(addressRepositoryProvider.get(), transformAddressProvider.get());
  }

  private FetchRecentSearchResultsUseCase_Factory(Factory<AddressRepository> addressRepositoryProvider,
      Factory<UiAddressTransformer> transformAddressProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.transformAddressProvider = transformAddressProvider;
  }

  public static FetchRecentSearchResultsUseCase_Factory create(
      Factory<AddressRepository> addressRepositoryProvider,
      Factory<UiAddressTransformer> transformAddressProvider) {
    return new FetchRecentSearchResultsUseCase_Factory(addressRepositoryProvider, transformAddressProvider);
  }

  /**
   * Lets callers that already hold instances build the use case without providers, in the same way
   * get() does.
   */
  public static FetchRecentSearchResultsUseCase newInstance(AddressRepository addressRepository,
      UiAddressTransformer transformAddress) {
    return new FetchRecentSearchResultsUseCase(addressRepository, transformAddress);
  }
}
