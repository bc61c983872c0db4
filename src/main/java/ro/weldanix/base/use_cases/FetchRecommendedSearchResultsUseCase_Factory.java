/*
 * Supplies FetchRecommendedSearchResultsUseCase built from an AddressRepository and a
 * SearchTypeTransformer. create stores the two providers, and get() resolves them on every call
 * before delegating to newInstance.
 */
package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import ro.weldanix.base.repository.address.AddressRepository;
import ro.weldanix.base.transformers.SearchTypeTransformer;

public final class FetchRecommendedSearchResultsUseCase_Factory implements Factory<FetchRecommendedSearchResultsUseCase> {
  private final Factory<AddressRepository> addressRepositoryProvider;

  private final Factory<SearchTypeTransformer> searchTypeTransformerProvider;

  @Override
  public FetchRecommendedSearchResultsUseCase get() {
    // The repository provider is asked before the transformer provider, which matches the
    // constructor's parameter order.
    return newInstance(addressRepositoryProvider.get(), searchTypeTransformerProvider.get());
  }

  /**
   * Private, so create is the single entry point. No null check is made on the providers here, so
   * a null provider fails only when get() runs.
   */
  private FetchRecommendedSearchResultsUseCase_Factory(
      Factory<AddressRepository> addressRepositoryProvider,
      Factory<SearchTypeTransformer> searchTypeTransformerProvider) {
    this.addressRepositoryProvider = addressRepositoryProvider;
    this.searchTypeTransformerProvider = searchTypeTransformerProvider;
  }

  public static FetchRecommendedSearchResultsUseCase_Factory create(
      Factory<AddressRepository> addressRepositoryProvider,
      Factory<SearchTypeTransformer> searchTypeTransformerProvider) {
    return new FetchRecommendedSearchResultsUseCase_Factory(addressRepositoryProvider, searchTypeTransformerProvider);
  }

  public static FetchRecommendedSearchResultsUseCase newInstance(AddressRepository addressRepository,
      SearchTypeTransformer searchTypeTransformer) {
    return new FetchRecommendedSearchResultsUseCase(addressRepository, searchTypeTransformer);
  }
}
