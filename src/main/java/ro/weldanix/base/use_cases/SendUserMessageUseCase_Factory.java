package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SendUserMessageUseCase. Messages go through OrderRepository here, not
 * OrderMessagesRepository, paired with the IO-dispatcher g_2.
 */
public final class SendUserMessageUseCase_Factory implements Factory<SendUserMessageUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<g_2> ioDispatcherProvider;

  public SendUserMessageUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SendUserMessageUseCase get() {
    // A new instance is built per call. Scoping of the repository decides whether state is shared.
    return newInstance(this.orderRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  public static SendUserMessageUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    return new SendUserMessageUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static SendUserMessageUseCase newInstance(OrderRepository orderRepository,
      g_2 ioDispatcher) {
    return new SendUserMessageUseCase(orderRepository, ioDispatcher);
  }
}
