/*
 * Supplies OrderLookupUseCase, pairing an OrderRepository with an AnalyticsGateway. create stores
 * both providers. get() resolves them, repository first, and passes them to newInstance, which
 * builds a new use case per call.
 */
package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import ro.weldanix.analytics.api.AnalyticsGateway;
import ro.weldanix.base.repository.order.OrderRepository;

public final class OrderLookupUseCase_Factory implements Factory<OrderLookupUseCase> {
  private final Factory<OrderRepository> orderRepositoryProvider;

  private final Factory<AnalyticsGateway> analyticsGatewayProvider;

  @Override
  public OrderLookupUseCase get() {
    return newInstance(orderRepositoryProvider.get(), analyticsGatewayProvider.get());
  }

  /**
   * Private, so the static create is the only way to obtain this factory. It stores the providers
   * without calling them, so neither dependency is requested until get().
   */
  private OrderLookupUseCase_Factory(Factory<OrderRepository> orderRepositoryProvider,
      Factory<AnalyticsGateway> analyticsGatewayProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsGatewayProvider = analyticsGatewayProvider;
  }

  public static OrderLookupUseCase_Factory create(
      Factory<OrderRepository> orderRepositoryProvider,
      Factory<AnalyticsGateway> analyticsGatewayProvider) {
    return new OrderLookupUseCase_Factory(orderRepositoryProvider, analyticsGatewayProvider);
  }

  public static OrderLookupUseCase newInstance(OrderRepository orderRepository,
      AnalyticsGateway analyticsGateway) {
    return new OrderLookupUseCase(orderRepository, analyticsGateway);
  }
}
