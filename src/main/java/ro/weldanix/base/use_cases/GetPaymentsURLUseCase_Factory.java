package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import U7.c_2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetPaymentsURLUseCase. Each get() call resolves both providers again, so
 * sharing of the c_2 or CoroutineContext instance depends on the scopes bound for them.
 */
public final class GetPaymentsURLUseCase_Factory implements Factory<GetPaymentsURLUseCase> {
  private final Provider<c_2> urlProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public GetPaymentsURLUseCase_Factory(Provider<c_2> urlProvider,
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

  public static GetPaymentsURLUseCase_Factory create(Provider<c_2> urlProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    return new GetPaymentsURLUseCase_Factory(urlProvider, defaultDispatcherProvider);
  }

  public static GetPaymentsURLUseCase newInstance(c_2 url, CoroutineContext defaultDispatcher) {
    return new GetPaymentsURLUseCase(url, defaultDispatcher);
  }
}
