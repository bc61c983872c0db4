/*
 * Creates FetchFavoriteSearchResultsUseCase from an AddressRepository and a UiAddressTransformer,
 * the only factory among these with no CoroutineContext dependency; get() resolves both Providers
 * per call and constructs a new use case through newInstance.
 */
package ro.weldanix.base.use_cases;

import ro.weldanix.base.repository.address.AddressRepository;
import ro.weldanix.base.transformers.UiAddressTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchFavoriteSearchResultsUseCase_Factory implements Factory {
  private final Provider addressRepositoryProvider;

  /**
   * Holds the Provider whose value is cast to UiAddressTransformer and passed as the
   * transformAddress argument.
   */
  private final Provider transformAddressProvider;

  public FetchFavoriteSearchResultsUseCase_Factory(
      Provider addressRepositoryProvider,
      Provider transformAddressProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.transformAddressProvider = transformAddressProvider;
  }

  /**
   * Each call builds a separate use case; which transformer instance it receives depends on how
   * that provider is bound.
   */
  @Override
  public FetchFavoriteSearchResultsUseCase get() {
    return newInstance((AddressRepository) addressRepositoryProvider.get(), (UiAddressTransformer) transformAddressProvider.get());
  }

  public static FetchFavoriteSearchResultsUseCase_Factory create(
      Provider addressRepositoryProvider,
      Provider transformAddressProvider) {
    return new FetchFavoriteSearchResultsUseCase_Factory(addressRepositoryProvider, transformAddressProvider);
  }

  public static FetchFavoriteSearchResultsUseCase newInstance(AddressRepository addressRepository,
      UiAddressTransformer transformAddress) {
    return new FetchFavoriteSearchResultsUseCase(addressRepository, transformAddress);
  }
}
