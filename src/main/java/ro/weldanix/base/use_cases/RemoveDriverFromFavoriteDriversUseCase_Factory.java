/*
 * Supplies RemoveDriverFromFavoriteDriversUseCase objects: each get() asks the OrderRepository
 * provider, then the CoroutineContext provider, and builds a new use case from the two results via
 * newInstance.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RemoveDriverFromFavoriteDriversUseCase. Its inputs mirror the blocked-drivers
 * factory: OrderRepository plus the IO-dispatcher CoroutineContext.
 */
public final class RemoveDriverFromFavoriteDriversUseCase_Factory implements Factory<RemoveDriverFromFavoriteDriversUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Bound to whatever CoroutineContext provider create or the constructor received; this class has
   * no say in which dispatcher that is.
   */
  private final Provider<CoroutineContext> ioDispatcherProvider;

  public RemoveDriverFromFavoriteDriversUseCase_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RemoveDriverFromFavoriteDriversUseCase get() {
    return newInstance(this.orderRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor, so factories built through create
   * and through new behave identically.
   */
  public static RemoveDriverFromFavoriteDriversUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new RemoveDriverFromFavoriteDriversUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Needs no Provider at all, so it serves callers that already hold both dependencies.
   */
  public static RemoveDriverFromFavoriteDriversUseCase newInstance(
      OrderRepository orderRepository, CoroutineContext ioDispatcher) {
    return new RemoveDriverFromFavoriteDriversUseCase(orderRepository, ioDispatcher);
  }
}
