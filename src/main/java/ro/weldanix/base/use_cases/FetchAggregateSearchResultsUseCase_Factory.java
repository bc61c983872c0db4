/*
 * Builds FetchAggregateSearchResultsUseCase objects for the dependency graph by combining the
 * recommended-results use case, the recent-results use case and an
 * AggregateSearchResultsTransformer. create stores three providers. Each later get() asks them in
 * turn and hands the results to newInstance, which calls the use case constructor. Because the
 * factory keeps providers rather than instances, those dependencies are resolved at every get(),
 * not when the factory is made.
 */
package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import ro.weldanix.base.transformers.AggregateSearchResultsTransformer;

/**
 * The class is final and has no public constructor, so instances come only from create.
 */
public final class FetchAggregateSearchResultsUseCase_Factory implements Factory<FetchAggregateSearchResultsUseCase> {
  private final Factory<FetchRecommendedSearchResultsUseCase> fetchRecommendedSearchResultsProvider;

  private final Factory<FetchRecentSearchResultsUseCase> fetchRecentSearchResultsProvider;

  private final Factory<AggregateSearchResultsTransformer> transformAggregatesProvider;

  @Override
  public FetchAggregateSearchResultsUseCase get() {
    // Java evaluates arguments left to right, so the recommended provider is asked first, then the
    // recent one, then the transformer. If a provider throws, the call stops before any use case
    // is built.
    return newInstance(fetchRecommendedSearchResultsProvider.get(), fetchRecentSearchResultsProvider.get(), transformAggregatesProvider.get());
  }

  private FetchAggregateSearchResultsUseCase_Factory(
      Factory<FetchRecommendedSearchResultsUseCase> fetchRecommendedSearchResultsProvider,
      Factory<FetchRecentSearchResultsUseCase> fetchRecentSearchResultsProvider,
      Factory<AggregateSearchResultsTransformer> transformAggregatesProvider) {
    this.fetchRecommendedSearchResultsProvider = fetchRecommendedSearchResultsProvider;
    this.fetchRecentSearchResultsProvider = fetchRecentSearchResultsProvider;
    this.transformAggregatesProvider = transformAggregatesProvider;
  }

  public static FetchAggregateSearchResultsUseCase_Factory create(
      Factory<FetchRecommendedSearchResultsUseCase> fetchRecommendedSearchResultsProvider,
      Factory<FetchRecentSearchResultsUseCase> fetchRecentSearchResultsProvider,
      Factory<AggregateSearchResultsTransformer> transformAggregatesProvider) {
    return new FetchAggregateSearchResultsUseCase_Factory(fetchRecommendedSearchResultsProvider, fetchRecentSearchResultsProvider, transformAggregatesProvider);
  }

  public static FetchAggregateSearchResultsUseCase newInstance(
      FetchRecommendedSearchResultsUseCase fetchRecommendedSearchResultsUseCase,
      FetchRecentSearchResultsUseCase fetchRecentSearchResultsUseCase,
      AggregateSearchResultsTransformer transformAggregates) {
    return new FetchAggregateSearchResultsUseCase(fetchRecommendedSearchResultsUseCase, fetchRecentSearchResultsUseCase, transformAggregates);
  }
}
