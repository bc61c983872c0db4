package ro.weldanix.base.use_cases;

import U4.d_2;

import ro.weldanix.base.transformers.AggregateSearchResultsTransformer;

/**
 * Composes the recommended and recent search use cases with the aggregate transformer; each get()
 * builds both sub-use-cases afresh through their providers.
 */
public final class FetchAggregateSearchResultsUseCase_Factory implements d_2<FetchAggregateSearchResultsUseCase> {
  private final d_2<FetchRecommendedSearchResultsUseCase> fetchRecommendedSearchResultsProvider;

  private final d_2<FetchRecentSearchResultsUseCase> fetchRecentSearchResultsProvider;

  private final d_2<AggregateSearchResultsTransformer> transformAggregatesProvider;

  @Override
  public FetchAggregateSearchResultsUseCase get() {
    // Order of arguments is recommended, recent, transformer; swapping the two use case providers
    // would not compile since their types differ, but the transformer must stay last.
    return newInstance(fetchRecommendedSearchResultsProvider.get(), fetchRecentSearchResultsProvider.get(), transformAggregatesProvider.get());
  }

  private FetchAggregateSearchResultsUseCase_Factory(
      d_2<FetchRecommendedSearchResultsUseCase> fetchRecommendedSearchResultsProvider,
      d_2<FetchRecentSearchResultsUseCase> fetchRecentSearchResultsProvider,
      d_2<AggregateSearchResultsTransformer> transformAggregatesProvider) {
    this.fetchRecommendedSearchResultsProvider = fetchRecommendedSearchResultsProvider;
    this.fetchRecentSearchResultsProvider = fetchRecentSearchResultsProvider;
    this.transformAggregatesProvider = transformAggregatesProvider;
  }

  /**
   * Static entry point the graph uses instead of the private constructor, keeping the three
   * providers together in one factory.
   */
  public static FetchAggregateSearchResultsUseCase_Factory create(
      d_2<FetchRecommendedSearchResultsUseCase> fetchRecommendedSearchResultsProvider,
      d_2<FetchRecentSearchResultsUseCase> fetchRecentSearchResultsProvider,
      d_2<AggregateSearchResultsTransformer> transformAggregatesProvider) {
    return new FetchAggregateSearchResultsUseCase_Factory(fetchRecommendedSearchResultsProvider, fetchRecentSearchResultsProvider, transformAggregatesProvider);
  }

  /**
   * Direct construction path for callers that already hold the two sub-use-cases and the
   * transformer.
   */
  public static FetchAggregateSearchResultsUseCase newInstance(
      FetchRecommendedSearchResultsUseCase fetchRecommendedSearchResultsUseCase,
      FetchRecentSearchResultsUseCase fetchRecentSearchResultsUseCase,
      AggregateSearchResultsTransformer transformAggregates) {
    return new FetchAggregateSearchResultsUseCase(fetchRecommendedSearchResultsUseCase, fetchRecentSearchResultsUseCase, transformAggregates);
  }
}
