/*
 * Supplies AddDriverToBlockedDriversUseCase instances: create() stores an order-repository
 * Provider and a dispatcher Provider, and each get() reads both and passes them, in that order,
 * through newInstance to the constructor.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddDriverToBlockedDriversUseCase_Factory implements Factory {
  private final Provider orderRepositoryProvider;

  private final Provider ioDispatcherProvider;

  public AddDriverToBlockedDriversUseCase_Factory(
      Provider orderRepositoryProvider,
      Provider ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * The Providers are read on every call rather than in the constructor, so nothing is resolved
   * until the use case is first requested, and each call returns a distinct object.
   */
  @Override
  public AddDriverToBlockedDriversUseCase get() {
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }

  public static AddDriverToBlockedDriversUseCase_Factory create(
      Provider orderRepositoryProvider,
      Provider ioDispatcherProvider) {
    return new AddDriverToBlockedDriversUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static AddDriverToBlockedDriversUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext ioDispatcher) {
    return new AddDriverToBlockedDriversUseCase(orderRepository, ioDispatcher);
  }
}
