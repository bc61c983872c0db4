package ro.weldanix.base.use_cases;

import D6.g_2;

import U7.c_2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for GetPaymentsURLUseCase. Each get() call resolves both providers again, so
 * sharing of the c_2 or g_2 instance depends on the scopes bound for them.
 */
public final class GetPaymentsURLUseCase_Factory implements Factory<GetPaymentsURLUseCase> {
  private final Provider<c_2> urlProvider;

  private final Provider<g_2> defaultDispatcherProvider;

  public GetPaymentsURLUseCase_Factory(Provider<c_2> urlProvider,
      Provider<g_2> defaultDispatcherProvider) {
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
      Provider<g_2> defaultDispatcherProvider) {
    return new GetPaymentsURLUseCase_Factory(urlProvider, defaultDispatcherProvider);
  }

  public static GetPaymentsURLUseCase newInstance(c_2 url, g_2 defaultDispatcher) {
    return new GetPaymentsURLUseCase(url, defaultDispatcher);
  }
}
