/*
 * Supplies OrderPollingCoordinatorImpl objects to Dagger from four held providers: a
 * SyraRelUseCase, an OrderLookupUseCase, an AnalyticsGateway and a CoroutineContext. create() only
 * records the providers. Each get() asks every provider for a value and passes the four values
 * through newInstance() to the coordinator constructor. Because the factory keeps no instance of
 * its own, whether two get() calls return the same coordinator depends on the providers and
 * scoping around it, not on this class.
 */
package ro.weldanix.base.order_lifecycle.coordinator;

import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.analytics.api.AnalyticsGateway;
import ro.weldanix.base.use_cases.SyraRelUseCase;
import ro.weldanix.base.use_cases.OrderLookupUseCase;

public final class OrderPollingCoordinatorImpl_Factory implements Factory<OrderPollingCoordinatorImpl> {
  private final Factory<SyraRelUseCase> syraRelUseCaseProvider;

  private final Factory<OrderLookupUseCase> orderLookupUseCaseProvider;

  private final Factory<AnalyticsGateway> analyticsGatewayProvider;

  /**
   * The CoroutineContext value is passed through unchanged as the coordinator's default context.
   */
  private final Factory<CoroutineContext> defaultContextProvider;

  private OrderPollingCoordinatorImpl_Factory(
      Factory<SyraRelUseCase> syraRelUseCaseProvider,
      Factory<OrderLookupUseCase> orderLookupUseCaseProvider,
      Factory<AnalyticsGateway> analyticsGatewayProvider,
      Factory<CoroutineContext> defaultContextProvider) {
    this.syraRelUseCaseProvider = syraRelUseCaseProvider;
    this.orderLookupUseCaseProvider = orderLookupUseCaseProvider;
    this.analyticsGatewayProvider = analyticsGatewayProvider;
    this.defaultContextProvider = defaultContextProvider;
  }

  @Override
  public OrderPollingCoordinatorImpl get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order. If an earlier provider throws, the later ones are never asked.
    return newInstance(syraRelUseCaseProvider.get(), orderLookupUseCaseProvider.get(), analyticsGatewayProvider.get(), defaultContextProvider.get());
  }

  public static OrderPollingCoordinatorImpl_Factory create(
      Factory<SyraRelUseCase> syraRelUseCaseProvider,
      Factory<OrderLookupUseCase> orderLookupUseCaseProvider,
      Factory<AnalyticsGateway> analyticsGatewayProvider,
      Factory<CoroutineContext> defaultContextProvider) {
    return new OrderPollingCoordinatorImpl_Factory(syraRelUseCaseProvider, orderLookupUseCaseProvider, analyticsGatewayProvider, defaultContextProvider);
  }

  /**
   * Bypasses the providers entirely, so a caller holding ready-made values, including any
   * CoroutineContext it chooses, can build a coordinator directly.
   */
  public static OrderPollingCoordinatorImpl newInstance(SyraRelUseCase syraRelUseCase,
      OrderLookupUseCase orderLookupUseCase, AnalyticsGateway analyticsGateway,
      CoroutineContext defaultContext) {
    return new OrderPollingCoordinatorImpl(syraRelUseCase, orderLookupUseCase, analyticsGateway, defaultContext);
  }
}
