/*
 * Constructs a new ReportAbuseUseCase on every get() call from an OrderRepository and a
 * CoroutineContext, each fetched from its own Provider at that moment rather than at factory
 * creation.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for ReportAbuseUseCase. It uses the IO-dispatcher binding of CoroutineContext, whereas
 * GetReportAbuseScreenArgsUseCase uses the default one.
 */
public final class ReportAbuseUseCase_Factory implements Factory<ReportAbuseUseCase> {
  /**
   * Kept as a Provider so the repository's lifetime is decided by its binding, not by how long
   * this factory lives.
   */
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<CoroutineContext> ioDispatcherProvider;

  public ReportAbuseUseCase_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public ReportAbuseUseCase get() {
    return newInstance(this.orderRepositoryProvider.get(), this.ioDispatcherProvider.get());
  }

  public static ReportAbuseUseCase_Factory create(
      Provider<OrderRepository> orderRepositoryProvider,
      Provider<CoroutineContext> ioDispatcherProvider) {
    return new ReportAbuseUseCase_Factory(orderRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * The one place in this class that calls the use case constructor; get() delegates here with
   * freshly resolved arguments.
   */
  public static ReportAbuseUseCase newInstance(OrderRepository orderRepository,
      CoroutineContext ioDispatcher) {
    return new ReportAbuseUseCase(orderRepository, ioDispatcher);
  }
}
