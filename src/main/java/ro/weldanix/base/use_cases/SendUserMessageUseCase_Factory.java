/*
 * Produces SendUserMessageUseCase objects on demand; get() resolves the OrderRepository provider,
 * then the CoroutineContext provider, and passes both to the use case constructor via newInstance.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for SendUserMessageUseCase. Messages go through OrderRepository here, not
 * OrderMessagesRepository, paired with the IO-dispatcher CoroutineContext.
 */
public final class SendUserMessageUseCase_Factory implements Factory<SendUserMessageUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  /**
   * Providers are stored as passed, with no null check; a null one fails later inside get().
   */
  public SendUserMessageUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public SendUserMessageUseCase get() {
    return newInstance(this.orderRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  /**
   * Forwards to the constructor; each call gives an independent factory with its own references to
   * the same two providers.
   */
  public static SendUserMessageUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new SendUserMessageUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes already resolved dependencies, so it can build the use case without any Provider.
   */
  public static SendUserMessageUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext ioDispatcher) {
    return new SendUserMessageUseCase(orderRepository, ioDispatcher);
  }
}
