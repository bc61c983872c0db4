/*
 * Wires MarkMessagesAsReadUseCase to an OrderMessagesRepository and a CoroutineContext; get()
 * pulls one of each from its Provider and constructs a new use case through newInstance.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.OrderMessagesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarkMessagesAsReadUseCase_Factory implements Factory<MarkMessagesAsReadUseCase> {
  /**
   * The only repository this use case receives is the messages repository, not OrderRepository.
   */
  private final Provider<OrderMessagesRepository> orderMessagesRepositoryProvider;

  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public MarkMessagesAsReadUseCase_Factory(
      Provider<OrderMessagesRepository> orderMessagesRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.orderMessagesRepositoryProvider = orderMessagesRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public MarkMessagesAsReadUseCase get() {
    // No result is cached, so each call creates a separate use case even when the providers return
    // the same objects.
    return newInstance(this.orderMessagesRepositoryProvider.get(), this.defaultDispatcherProvider.get());
  }

  public static MarkMessagesAsReadUseCase_Factory create(
      Provider<OrderMessagesRepository> orderMessagesRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    return new MarkMessagesAsReadUseCase_Factory(orderMessagesRepositoryProvider, defaultDispatcherProvider);
  }

  /**
   * Parameter order must match the use case constructor: repository first, context second.
   */
  public static MarkMessagesAsReadUseCase newInstance(
      OrderMessagesRepository orderMessagesRepository, CoroutineContext defaultDispatcher) {
    return new MarkMessagesAsReadUseCase(orderMessagesRepository, defaultDispatcher);
  }
}
