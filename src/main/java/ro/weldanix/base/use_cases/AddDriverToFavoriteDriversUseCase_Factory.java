package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Makes AddDriverToFavoriteDriversUseCase from the order repository and I/O dispatcher providers.
 * Nothing is resolved until get() is called.
 */
public final class AddDriverToFavoriteDriversUseCase_Factory implements d_2 {
  private final a_2 orderRepositoryProvider;

  private final a_2 ioDispatcherProvider;

  public AddDriverToFavoriteDriversUseCase_Factory(
      a_2 orderRepositoryProvider,
      a_2 ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AddDriverToFavoriteDriversUseCase get() {
    // Argument order must match newInstance: repository first, dispatcher second. A wrongly typed
    // provider value throws ClassCastException here.
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (g_2) ioDispatcherProvider.get());
  }

  public static AddDriverToFavoriteDriversUseCase_Factory create(
      a_2 orderRepositoryProvider,
      a_2 ioDispatcherProvider) {
    return new AddDriverToFavoriteDriversUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static AddDriverToFavoriteDriversUseCase newInstance(OrderRepository orderRepository,
      g_2 ioDispatcher) {
    return new AddDriverToFavoriteDriversUseCase(orderRepository, ioDispatcher);
  }
}
