/*
 * Creates OrderStateSynchronizerImpl objects for Dagger from providers of an InitUseCase, a
 * RestoreOrderUseCase, an OrderRepository and an AnalyticsGateway. create() captures the four
 * providers. Each get() obtains one value from every provider and passes them to newInstance(),
 * which calls the synchronizer constructor. No instance is stored, so sharing is decided by the
 * providers and scoping that wrap this factory.
 */
package ro.weldanix.base.order_lifecycle.sync;

import dagger.internal.Factory;

import ro.weldanix.analytics.api.AnalyticsGateway;
import ro.weldanix.base.repository.order.OrderRepository;
import ro.weldanix.base.use_cases.InitUseCase;
import ro.weldanix.base.use_cases.RestoreOrderUseCase;

public final class OrderStateSynchronizerImpl_Factory implements Factory<OrderStateSynchronizerImpl> {
  private final Factory<InitUseCase> initUseCaseProvider;

  private final Factory<RestoreOrderUseCase> restoreOrderUseCaseProvider;

  private final Factory<OrderRepository> orderRepositoryProvider;

  private final Factory<AnalyticsGateway> analyticsGatewayProvider;

  /**
   * Private, forcing construction through create(). Providers are stored unchecked, so a null one
   * surfaces as a NullPointerException only on the first get().
   */
  private OrderStateSynchronizerImpl_Factory(Factory<InitUseCase> initUseCaseProvider,
      Factory<RestoreOrderUseCase> restoreOrderUseCaseProvider,
      Factory<OrderRepository> orderRepositoryProvider,
      Factory<AnalyticsGateway> analyticsGatewayProvider) {
    this.initUseCaseProvider = initUseCaseProvider;
    this.restoreOrderUseCaseProvider = restoreOrderUseCaseProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsGatewayProvider = analyticsGatewayProvider;
  }

  @Override
  public OrderStateSynchronizerImpl get() {
    // Arguments are fetched left to right, matching the constructor's parameter list. A failure in
    // one provider stops the remaining ones from being asked.
    return newInstance(initUseCaseProvider.get(), restoreOrderUseCaseProvider.get(), orderRepositoryProvider.get(), analyticsGatewayProvider.get());
  }

  public static OrderStateSynchronizerImpl_Factory create(
      Factory<InitUseCase> initUseCaseProvider,
      Factory<RestoreOrderUseCase> restoreOrderUseCaseProvider,
      Factory<OrderRepository> orderRepositoryProvider,
      Factory<AnalyticsGateway> analyticsGatewayProvider) {
    return new OrderStateSynchronizerImpl_Factory(initUseCaseProvider, restoreOrderUseCaseProvider, orderRepositoryProvider, analyticsGatewayProvider);
  }

  /**
   * Builds a synchronizer straight from supplied values, skipping the providers. This is useful
   * where the four dependencies already exist.
   */
  public static OrderStateSynchronizerImpl newInstance(InitUseCase initUseCase,
      RestoreOrderUseCase restoreOrderUseCase, OrderRepository orderRepository,
      AnalyticsGateway analyticsGateway) {
    return new OrderStateSynchronizerImpl(initUseCase, restoreOrderUseCase, orderRepository, analyticsGateway);
  }
}
