package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RemoveDriverFromFavoriteDriversUseCase. Its inputs mirror the blocked-drivers
 * factory: OrderRepository plus the IO-dispatcher g_2.
 */
public final class RemoveDriverFromFavoriteDriversUseCase_Factory implements Factory<RemoveDriverFromFavoriteDriversUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<g_2> ioDispatcherProvider;

  public RemoveDriverFromFavoriteDriversUseCase_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RemoveDriverFromFavoriteDriversUseCase get() {
    // Providers are resolved per call, so no use case instance is cached here.
    return newInstance(this.orderRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  public static RemoveDriverFromFavoriteDriversUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    return new RemoveDriverFromFavoriteDriversUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static RemoveDriverFromFavoriteDriversUseCase newInstance(
      OrderRepository orderRepository, g_2 ioDispatcher) {
    return new RemoveDriverFromFavoriteDriversUseCase(orderRepository, ioDispatcher);
  }
}
