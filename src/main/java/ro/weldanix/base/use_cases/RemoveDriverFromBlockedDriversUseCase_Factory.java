/*
 * Creates a new RemoveDriverFromBlockedDriversUseCase per get() call by resolving its two
 * providers and passing the results straight to the constructor, with no caching or validation in
 * between.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for RemoveDriverFromBlockedDriversUseCase. It takes the IO-dispatcher binding of
 * CoroutineContext alongside OrderRepository.
 */
public final class RemoveDriverFromBlockedDriversUseCase_Factory implements Factory<RemoveDriverFromBlockedDriversUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  /**
   * Takes the providers as given; a null one is not detected until get() calls it and throws a
   * NullPointerException.
   */
  public RemoveDriverFromBlockedDriversUseCase_Factory(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public RemoveDriverFromBlockedDriversUseCase get() {
    // Arguments evaluate left to right, so the repository is obtained before the context; an
    // exception from the repository provider means the context provider is never asked.
    return newInstance(this.orderRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  public static RemoveDriverFromBlockedDriversUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new RemoveDriverFromBlockedDriversUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static RemoveDriverFromBlockedDriversUseCase newInstance(
      OrderRepository orderRepository, CoroutineContext ioDispatcher) {
    return new RemoveDriverFromBlockedDriversUseCase(orderRepository, ioDispatcher);
  }
}
