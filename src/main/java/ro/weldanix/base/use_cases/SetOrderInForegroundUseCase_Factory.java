package ro.weldanix.base.use_cases;

import U4.d_2;

import c5.j_2;

import ro.weldanix.base.repository.order.OrderRepository;

/**
 * Provides SetOrderInForegroundUseCase with the order repository and a j_2 dispatcher named as the
 * default one.
 */
public final class SetOrderInForegroundUseCase_Factory implements d_2<SetOrderInForegroundUseCase> {
  private final d_2<OrderRepository> orderRepositoryProvider;

  /**
   * Same j_2 type as the IO dispatcher elsewhere, so only the graph binding decides which
   * dispatcher arrives here.
   */
  private final d_2<j_2> defaultDispatcherProvider;

  @Override
  public SetOrderInForegroundUseCase get() {
    return newInstance(orderRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  private SetOrderInForegroundUseCase_Factory(
      d_2<OrderRepository> orderRepositoryProvider,
      d_2<j_2> defaultDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  public static SetOrderInForegroundUseCase_Factory create(
      d_2<OrderRepository> orderRepositoryProvider,
      d_2<j_2> defaultDispatcherProvider) {
    return new SetOrderInForegroundUseCase_Factory(orderRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Direct construction; the dispatcher passed in is the one the use case runs on.
   */
  public static SetOrderInForegroundUseCase newInstance(OrderRepository orderRepository,
      j_2 defaultDispatcher) {
    return new SetOrderInForegroundUseCase(orderRepository, defaultDispatcher);
  }
}
