package ro.weldanix.base.use_cases;

import ro.weldanix.base.repository.address.AddressRepository;
import ro.weldanix.base.transformers.UiAddressTransformer;

import w6.d_2;

import x6.a_2;

/**
 * This is the only factory here with no dispatcher. It pairs the address repository with a
 * UiAddressTransformer.
 */
public final class FetchFavoriteSearchResultsUseCase_Factory implements d_2 {
  private final a_2 addressRepositoryProvider;

  private final a_2 transformAddressProvider;

  public FetchFavoriteSearchResultsUseCase_Factory(
      a_2 addressRepositoryProvider,
      a_2 transformAddressProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.transformAddressProvider = transformAddressProvider;
  }

  @Override
  public FetchFavoriteSearchResultsUseCase get() {
    // The transformer comes from its provider on each get(), like the repository. A wrong binding
    // fails here with ClassCastException.
    return newInstance((AddressRepository) addressRepositoryProvider.get(), (UiAddressTransformer) transformAddressProvider.get());
  }

  public static FetchFavoriteSearchResultsUseCase_Factory create(
      a_2 addressRepositoryProvider,
      a_2 transformAddressProvider) {
    return new FetchFavoriteSearchResultsUseCase_Factory(addressRepositoryProvider, transformAddressProvider);
  }

  public static FetchFavoriteSearchResultsUseCase newInstance(AddressRepository addressRepository,
      UiAddressTransformer transformAddress) {
    return new FetchFavoriteSearchResultsUseCase(addressRepository, transformAddress);
  }
}
