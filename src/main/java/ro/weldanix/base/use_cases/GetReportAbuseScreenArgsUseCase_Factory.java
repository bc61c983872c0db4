/*
 * Produces GetReportAbuseScreenArgsUseCase objects wired to an OrderRepository and a
 * CoroutineContext; get() asks both providers and hands the results to newInstance, which calls
 * the constructor directly.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetReportAbuseScreenArgsUseCase_Factory implements Factory<GetReportAbuseScreenArgsUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  /**
   * Supplies the second constructor argument; which dispatcher arrives depends on the binding
   * behind this provider, not on this class.
   */
  private final Provider<CoroutineContext> defaultDispatcherProvider;

  public GetReportAbuseScreenArgsUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  @Override
  public GetReportAbuseScreenArgsUseCase get() {
    return newInstance(this.orderRepositoryProvider.get(), this.defaultDispatcherProvider.get());
  }

  /**
   * Only wraps the constructor; it keeps no cache, so two create calls give two independent
   * factories.
   */
  public static GetReportAbuseScreenArgsUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> defaultDispatcherProvider) {
    return new GetReportAbuseScreenArgsUseCase_Factory(orderRepositoryProvider, defaultDispatcherProvider);
  }

  public static GetReportAbuseScreenArgsUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext defaultDispatcher) {
    return new GetReportAbuseScreenArgsUseCase(orderRepository, defaultDispatcher);
  }
}
