package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for PlaceOrderUseCase. Its g_2 comes from the provider bound for the IO
 * dispatcher, not the default one, so the two must stay distinct bindings of the same type.
 */
public final class PlaceOrderUseCase_Factory implements Factory<PlaceOrderUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<g_2> ioDispatcherProvider;

  public PlaceOrderUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PlaceOrderUseCase get() {
    // The repository and IO dispatcher are resolved fresh on every get() call.
    return newInstance(this.orderRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  public static PlaceOrderUseCase_Factory create(Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    return new PlaceOrderUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static PlaceOrderUseCase newInstance(OrderRepository orderRepository,
      g_2 ioDispatcher) {
    return new PlaceOrderUseCase(orderRepository, ioDispatcher);
  }
}
