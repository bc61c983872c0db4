/*
 * Turns two Providers into a fresh IsDriverNotShowUseCase on each get() call, resolving the
 * OrderRepository first and the CoroutineContext second, then passing both to the constructor
 * through newInstance.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for IsDriverNotShowUseCase. It takes the same inputs as the other
 * OrderRepository-based factories: the repository plus the CoroutineContext bound as the default dispatcher.
 */
public final class IsDriverNotShowUseCase_Factory implements Factory<IsDriverNotShowUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  /**
   * Stores the providers without calling them or checking them for null, so building the factory
   * triggers no dependency creation.
   */
  public IsDriverNotShowUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public IsDriverNotShowUseCase get() {
    return newInstance(this.orderRepositoryProvider.get(), this.defaultDispatcherProvider.get());
  }

  public static IsDriverNotShowUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    return new IsDriverNotShowUseCase_Factory(orderRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Skips the providers entirely; a caller holding the repository and context can build the use
   * case directly, and get() routes through here so both paths construct it the same way.
   */
  public static IsDriverNotShowUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext defaultDispatcher) {
    return new IsDriverNotShowUseCase(orderRepository, defaultDispatcher);
  }
}
