package ro.weldanix.base.order_lifecycle.coordinator;

import U4.d_2;

import c5.j_2;

import ro.weldanix.analytics.api.AnalyticsGateway;
import ro.weldanix.base.use_cases.SyraRelUseCase;
import ro.weldanix.base.use_cases.OrderLookupUseCase;

/**
 * Factory for OrderPollingCoordinatorImpl; all four dependencies are fetched from their providers
 * at get() time, not when the factory is built.
 */
public final class OrderPollingCoordinatorImpl_Factory implements d_2<OrderPollingCoordinatorImpl> {
  private final d_2<SyraRelUseCase> syraRelUseCaseProvider;

  private final d_2<OrderLookupUseCase> orderLookupUseCaseProvider;

  private final d_2<AnalyticsGateway> analyticsGatewayProvider;

  /**
   * The j_2 value is passed through unchanged as the coordinator's default context.
   */
  private final d_2<j_2> defaultContextProvider;

  private OrderPollingCoordinatorImpl_Factory(
      d_2<SyraRelUseCase> syraRelUseCaseProvider,
      d_2<OrderLookupUseCase> orderLookupUseCaseProvider,
      d_2<AnalyticsGateway> analyticsGatewayProvider,
      d_2<j_2> defaultContextProvider) {
    this.syraRelUseCaseProvider = syraRelUseCaseProvider;
    this.orderLookupUseCaseProvider = orderLookupUseCaseProvider;
    this.analyticsGatewayProvider = analyticsGatewayProvider;
    this.defaultContextProvider = defaultContextProvider;
  }

  @Override
  public OrderPollingCoordinatorImpl get() {
    // Argument order here must match newInstance and the coordinator constructor: driver lookup,
    // order lookup, gateway, context. Two swapped providers of different types would not compile.
    return newInstance(syraRelUseCaseProvider.get(), orderLookupUseCaseProvider.get(), analyticsGatewayProvider.get(), defaultContextProvider.get());
  }

  public static OrderPollingCoordinatorImpl_Factory create(
      d_2<SyraRelUseCase> syraRelUseCaseProvider,
      d_2<OrderLookupUseCase> orderLookupUseCaseProvider,
      d_2<AnalyticsGateway> analyticsGatewayProvider,
      d_2<j_2> defaultContextProvider) {
    // Only way to obtain this factory, since its constructor is private.
    return new OrderPollingCoordinatorImpl_Factory(syraRelUseCaseProvider, orderLookupUseCaseProvider, analyticsGatewayProvider, defaultContextProvider);
  }

  /**
   * Builds the coordinator directly from already resolved dependencies, bypassing the providers.
   */
  public static OrderPollingCoordinatorImpl newInstance(SyraRelUseCase syraRelUseCase,
      OrderLookupUseCase orderLookupUseCase, AnalyticsGateway analyticsGateway,
      j_2 defaultContext) {
    return new OrderPollingCoordinatorImpl(syraRelUseCase, orderLookupUseCase, analyticsGateway, defaultContext);
  }
}
