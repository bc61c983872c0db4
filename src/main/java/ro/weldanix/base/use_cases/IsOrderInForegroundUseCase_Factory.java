/*
 * Builds IsOrderInForegroundUseCase instances on demand: get() resolves the OrderRepository and
 * CoroutineContext providers in that order and returns a new use case each time.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IsOrderInForegroundUseCase_Factory implements Factory<IsOrderInForegroundUseCase> {
  /**
   * Resolved again on every get(); whether the same repository object comes back depends on the
   * scope of its binding.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public IsOrderInForegroundUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public IsOrderInForegroundUseCase get() {
    return newInstance(this.orderRepositoryProvider.get(), this.defaultDispatcherProvider.get());
  }

  public static IsOrderInForegroundUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    // Returns a new factory per call; nothing here is shared between factories built from the same
    // providers.
    return new IsOrderInForegroundUseCase_Factory(orderRepositoryProvider, defaultDispatcherProvider);
  }

  public static IsOrderInForegroundUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext defaultDispatcher) {
    return new IsOrderInForegroundUseCase(orderRepository, defaultDispatcher);
  }
}
