package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

/**
 * Provides SetOrderInForegroundUseCase with the order repository and a CoroutineContext dispatcher named as the
 * default one.
 */
public final class SetOrderInForegroundUseCase_Factory implements Factory<SetOrderInForegroundUseCase> {
  private final Factory<OrderRepository> orderRepositoryProvider;

  /**
   * Same CoroutineContext type as the IO dispatcher elsewhere, so only the graph binding decides which
   * dispatcher arrives here.
   */
  private final Factory<CoroutineContext> defaultDispatcherProvider;

  @Override
  public SetOrderInForegroundUseCase get() {
    return newInstance(orderRepositoryProvider.get(), defaultDispatcherProvider.get());
  }

  private SetOrderInForegroundUseCase_Factory(
      Factory<OrderRepository> orderRepositoryProvider,
      Factory<CoroutineContext> defaultDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  public static SetOrderInForegroundUseCase_Factory create(
      Factory<OrderRepository> orderRepositoryProvider,
      Factory<CoroutineContext> defaultDispatcherProvider) {
    return new SetOrderInForegroundUseCase_Factory(orderRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Direct construction; the dispatcher passed in is the one the use case runs on.
   */
  public static SetOrderInForegroundUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext defaultDispatcher) {
    return new SetOrderInForegroundUseCase(orderRepository, defaultDispatcher);
  }
}
