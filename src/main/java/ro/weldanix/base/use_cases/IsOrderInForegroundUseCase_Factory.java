package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IsOrderInForegroundUseCase. Each get() returns a new instance, so callers
 * that rely on shared state must go through a scoped binding.
 */
public final class IsOrderInForegroundUseCase_Factory implements Factory<IsOrderInForegroundUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<g_2> defaultDispatcherProvider;

  public IsOrderInForegroundUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> defaultDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public IsOrderInForegroundUseCase get() {
    // The repository and dispatcher are fetched on demand. Neither value is stored on the factory.
    return newInstance(this.orderRepositoryProvider.get(), this.defaultDispatcherProvider.get());
  }

  public static IsOrderInForegroundUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> defaultDispatcherProvider) {
    return new IsOrderInForegroundUseCase_Factory(orderRepositoryProvider, defaultDispatcherProvider);
  }

  public static IsOrderInForegroundUseCase newInstance(OrderRepository orderRepository,
      g_2 defaultDispatcher) {
    return new IsOrderInForegroundUseCase(orderRepository, defaultDispatcher);
  }
}
