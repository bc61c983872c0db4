package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IsDriverNotShowUseCase. It takes the same inputs as the other
 * OrderRepository-based factories: the repository plus the g_2 bound as the default dispatcher.
 */
public final class IsDriverNotShowUseCase_Factory implements Factory<IsDriverNotShowUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<g_2> defaultDispatcherProvider;

  public IsDriverNotShowUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> defaultDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public IsDriverNotShowUseCase get() {
    // Providers are resolved in argument order, repository first and then dispatcher, each time
    // get() runs.
    return newInstance(this.orderRepositoryProvider.get(), this.defaultDispatcherProvider.get());
  }

  public static IsDriverNotShowUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> defaultDispatcherProvider) {
    return new IsDriverNotShowUseCase_Factory(orderRepositoryProvider, defaultDispatcherProvider);
  }

  public static IsDriverNotShowUseCase newInstance(OrderRepository orderRepository,
      g_2 defaultDispatcher) {
    return new IsDriverNotShowUseCase(orderRepository, defaultDispatcher);
  }
}
