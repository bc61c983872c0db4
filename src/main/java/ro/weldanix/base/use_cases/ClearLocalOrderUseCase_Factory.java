/*
 * Provides ClearLocalOrderUseCase instances built from an OrderRepository and a CoroutineContext;
 * unlike the factories that take an ioDispatcher, the context here comes from a provider named for
 * the default dispatcher.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClearLocalOrderUseCase_Factory implements Factory {
  private final Provider orderRepositoryProvider;

  private final Provider defaultDispatcherProvider;

  public ClearLocalOrderUseCase_Factory(Provider orderRepositoryProvider,
      Provider defaultDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public ClearLocalOrderUseCase get() {
    // The second argument is cast to CoroutineContext and passed unchanged to the use case, which
    // is constructed anew on every call.
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (CoroutineContext) defaultDispatcherProvider.get());
  }

  public static ClearLocalOrderUseCase_Factory create(
      Provider orderRepositoryProvider,
      Provider defaultDispatcherProvider) {
    return new ClearLocalOrderUseCase_Factory(orderRepositoryProvider, defaultDispatcherProvider);
  }

  public static ClearLocalOrderUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext defaultDispatcher) {
    return new ClearLocalOrderUseCase(orderRepository, defaultDispatcher);
  }
}
