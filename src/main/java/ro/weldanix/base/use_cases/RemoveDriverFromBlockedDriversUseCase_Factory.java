package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RemoveDriverFromBlockedDriversUseCase. It takes the IO-dispatcher binding of
 * g_2 alongside OrderRepository.
 */
public final class RemoveDriverFromBlockedDriversUseCase_Factory implements Factory<RemoveDriverFromBlockedDriversUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<g_2> ioDispatcherProvider;

  public RemoveDriverFromBlockedDriversUseCase_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RemoveDriverFromBlockedDriversUseCase get() {
    // Each call yields a separate instance. Both dependencies are looked up at that moment.
    return newInstance(this.orderRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  public static RemoveDriverFromBlockedDriversUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    return new RemoveDriverFromBlockedDriversUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static RemoveDriverFromBlockedDriversUseCase newInstance(
      OrderRepository orderRepository, g_2 ioDispatcher) {
    return new RemoveDriverFromBlockedDriversUseCase(orderRepository, ioDispatcher);
  }
}
