package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReportAbuseUseCase. It uses the IO-dispatcher binding of g_2, whereas
 * GetReportAbuseScreenArgsUseCase uses the default one.
 */
public final class ReportAbuseUseCase_Factory implements Factory<ReportAbuseUseCase> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<g_2> ioDispatcherProvider;

  public ReportAbuseUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ReportAbuseUseCase get() {
    // A new ReportAbuseUseCase is built on every call from the current provider values.
    return newInstance(this.orderRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  public static ReportAbuseUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<g_2> ioDispatcherProvider) {
    return new ReportAbuseUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  public static ReportAbuseUseCase newInstance(OrderRepository orderRepository,
      g_2 ioDispatcher) {
    return new ReportAbuseUseCase(orderRepository, ioDispatcher);
  }
}
