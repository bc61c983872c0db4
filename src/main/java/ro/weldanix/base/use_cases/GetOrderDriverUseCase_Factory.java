/*
 * Builds GetOrderDriverUseCase from an OrderRepository and a CoroutineContext supplied by the
 * default-dispatcher provider, resolving both inside get() and forwarding them to newInstance for
 * construction.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetOrderDriverUseCase_Factory implements Factory {
  private final Provider orderRepositoryProvider;

  /**
   * Its value is cast to CoroutineContext; this is the provider named for the default dispatcher,
   * where several sibling factories take an IO one.
   */
  private final Provider defaultDispatcherProvider;

  public GetOrderDriverUseCase_Factory(Provider orderRepositoryProvider,
      Provider defaultDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public GetOrderDriverUseCase get() {
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (CoroutineContext) defaultDispatcherProvider.get());
  }

  public static GetOrderDriverUseCase_Factory create(
      Provider orderRepositoryProvider,
      Provider defaultDispatcherProvider) {
    return new GetOrderDriverUseCase_Factory(orderRepositoryProvider, defaultDispatcherProvider);
  }

  public static GetOrderDriverUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext defaultDispatcher) {
    return new GetOrderDriverUseCase(orderRepository, defaultDispatcher);
  }
}
