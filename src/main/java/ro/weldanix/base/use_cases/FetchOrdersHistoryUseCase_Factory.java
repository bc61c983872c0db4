/*
 * Supplies FetchOrdersHistoryUseCase objects: two Providers, for OrderRepository and the IO
 * CoroutineContext, are captured at construction, and each get() resolves them, casts the raw
 * values, and forwards them to newInstance.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchOrdersHistoryUseCase_Factory implements Factory {
  private final Provider orderRepositoryProvider;

  private final Provider ioDispatcherProvider;

  public FetchOrdersHistoryUseCase_Factory(Provider orderRepositoryProvider,
      Provider ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * Resolution happens here, not in the constructor, so a provider that throws does so only once a
   * use case is requested; nothing here catches the exception.
   */
  @Override
  public FetchOrdersHistoryUseCase get() {
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }

  public static FetchOrdersHistoryUseCase_Factory create(
      Provider orderRepositoryProvider,
      Provider ioDispatcherProvider) {
    return new FetchOrdersHistoryUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static FetchOrdersHistoryUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext ioDispatcher) {
    return new FetchOrdersHistoryUseCase(orderRepository, ioDispatcher);
  }
}
