package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PlaceOrderUseCase. Its CoroutineContext comes from the provider bound for the IO
 * dispatcher, not the default one, so the two must stay distinct bindings of the same type.
 */
public final class PlaceOrderUseCase_Factory implements Factory<PlaceOrderUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  public PlaceOrderUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PlaceOrderUseCase get() {
    // The repository and IO dispatcher are resolved fresh on every get() call.
    return newInstance(this.orderRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  public static PlaceOrderUseCase_Factory create(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new PlaceOrderUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static PlaceOrderUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext ioDispatcher) {
    return new PlaceOrderUseCase(orderRepository, ioDispatcher);
  }
}
