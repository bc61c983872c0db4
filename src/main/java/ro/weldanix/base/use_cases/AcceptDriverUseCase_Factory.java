/*
 * Builds AcceptDriverUseCase objects for dependency injection from two Providers, one yielding an
 * OrderRepository and one a CoroutineContext meant for IO work; get() asks both for a value and
 * hands them to newInstance, so each call makes a new use case.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AcceptDriverUseCase_Factory implements Factory {
  /**
   * Raw Provider; get() casts its value to OrderRepository, so a provider of any other type fails
   * there with ClassCastException.
   */
  private final Provider orderRepositoryProvider;

  private final Provider ioDispatcherProvider;

  public AcceptDriverUseCase_Factory(Provider orderRepositoryProvider,
      Provider ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AcceptDriverUseCase get() {
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }

  public static AcceptDriverUseCase_Factory create(
      Provider orderRepositoryProvider,
      Provider ioDispatcherProvider) {
    return new AcceptDriverUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static AcceptDriverUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext ioDispatcher) {
    return new AcceptDriverUseCase(orderRepository, ioDispatcher);
  }
}
