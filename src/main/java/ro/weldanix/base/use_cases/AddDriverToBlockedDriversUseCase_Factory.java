package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Makes AddDriverToBlockedDriversUseCase from the order repository and I/O dispatcher providers.
 * Nothing is resolved until get() is called.
 */
public final class AddDriverToBlockedDriversUseCase_Factory implements d_2 {
  private final a_2 orderRepositoryProvider;

  private final a_2 ioDispatcherProvider;

  public AddDriverToBlockedDriversUseCase_Factory(
      a_2 orderRepositoryProvider,
      a_2 ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public AddDriverToBlockedDriversUseCase get() {
    // Argument order must match newInstance: repository first, dispatcher second. A wrongly typed
    // provider value throws ClassCastException here.
    return newInstance((OrderRepository) orderRepositoryProvider.get(), (g_2) ioDispatcherProvider.get());
  }

  public static AddDriverToBlockedDriversUseCase_Factory create(
      a_2 orderRepositoryProvider,
      a_2 ioDispatcherProvider) {
    return new AddDriverToBlockedDriversUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static AddDriverToBlockedDriversUseCase newInstance(OrderRepository orderRepository,
      g_2 ioDispatcher) {
    return new AddDriverToBlockedDriversUseCase(orderRepository, ioDispatcher);
  }
}
