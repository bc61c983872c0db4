/*
 * Creates CancelOrderUseCase objects from an OrderRepository Provider and an IO dispatcher
 * Provider held in final fields; get() resolves both, casts them, and builds a fresh use case
 * through newInstance.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CancelOrderUseCase_Factory implements Factory {
  private final Provider orderRepositoryProvider;

  private final Provider ioDispatcherProvider;

  public CancelOrderUseCase_Factory(Provider orderRepositoryProvider,
      Provider ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public CancelOrderUseCase get() {
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }

  /**
   * Static counterpart to the constructor; it only wraps the two Providers and resolves neither,
   * so a bad binding surfaces at the first get(), not here.
   */
  public static CancelOrderUseCase_Factory create(Provider orderRepositoryProvider,
      Provider ioDispatcherProvider) {
    return new CancelOrderUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static CancelOrderUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext ioDispatcher) {
    return new CancelOrderUseCase(orderRepository, ioDispatcher);
  }
}
