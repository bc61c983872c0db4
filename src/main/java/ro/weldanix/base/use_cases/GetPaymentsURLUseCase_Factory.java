package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import app.provider.UrlProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetPaymentsURLUseCase. Each get() call resolves both providers again, so
 * sharing of the UrlProvider or CoroutineContext instance depends on the scopes bound for them.
 */
public final class GetPaymentsURLUseCase_Factory implements Factory<GetPaymentsURLUseCase> {
  private final Provider<UrlProvider> urlProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public GetPaymentsURLUseCase_Factory(Provider<UrlProvider> urlProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.urlProvider = urlProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public GetPaymentsURLUseCase get() {
    // The arguments are passed in the constructor's order. Swapping them would break the call,
    // because newInstance types them.
    return newInstance(this.urlProvider.get(), this.defaultDispatcherProvider.get());
  }

  public static GetPaymentsURLUseCase_Factory create(Provider<UrlProvider> urlProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    return new GetPaymentsURLUseCase_Factory(urlProvider, defaultDispatcherProvider);
  }

  public static GetPaymentsURLUseCase newInstance(UrlProvider url, CoroutineContext defaultDispatcher) {
    return new GetPaymentsURLUseCase(url, defaultDispatcher);
  }
}
