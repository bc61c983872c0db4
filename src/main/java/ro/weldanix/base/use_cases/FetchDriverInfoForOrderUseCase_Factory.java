/*
 * Builds FetchDriverInfoForOrderUseCase for injection: the constructor keeps a Provider for
 * OrderRepository and one for the IO CoroutineContext, and get() pulls one value from each, casts
 * it, and passes both to newInstance.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchDriverInfoForOrderUseCase_Factory implements Factory {
  private final Provider orderRepositoryProvider;

  private final Provider ioDispatcherProvider;

  public FetchDriverInfoForOrderUseCase_Factory(Provider orderRepositoryProvider,
      Provider ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * No caching here: two calls yield two separate use case objects, though they may share one
   * repository if its provider returns a shared value.
   */
  @Override
  public FetchDriverInfoForOrderUseCase get() {
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }

  public static FetchDriverInfoForOrderUseCase_Factory create(
      Provider orderRepositoryProvider,
      Provider ioDispatcherProvider) {
    return new FetchDriverInfoForOrderUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static FetchDriverInfoForOrderUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext ioDispatcher) {
    return new FetchDriverInfoForOrderUseCase(orderRepository, ioDispatcher);
  }
}
