/*
 * Builds OrderAnalyticsManagerImpl objects for Dagger from two held providers, one for an
 * AnalyticsGateway and one for a BaseBuildConfigDataProvider. create() only stores the providers.
 * Each get() pulls one value from each provider and hands both to newInstance(), which runs the
 * constructor. The class caches nothing, so every get() call yields a new manager.
 */
package ro.weldanix.base.order_lifecycle.analytics;

import dagger.internal.Factory;

import ro.weldanix.analytics.api.AnalyticsGateway;
import ro.weldanix.base.repository.buildconfig.BaseBuildConfigDataProvider;

public final class OrderAnalyticsManagerImpl_Factory implements Factory<OrderAnalyticsManagerImpl> {
  private final Factory<AnalyticsGateway> analyticsGatewayProvider;

  private final Factory<BaseBuildConfigDataProvider> baseBuildConfigDataProvider;

  /**
   * The constructor is private, so create() is the only way to obtain a factory. Neither provider
   * is checked for null here, so a null one fails only when get() dereferences it.
   */
  private OrderAnalyticsManagerImpl_Factory(Factory<AnalyticsGateway> analyticsGatewayProvider,
      Factory<BaseBuildConfigDataProvider> baseBuildConfigDataProvider) {
    this.analyticsGatewayProvider = analyticsGatewayProvider;
    this.baseBuildConfigDataProvider = baseBuildConfigDataProvider;
  }

  @Override
  public OrderAnalyticsManagerImpl get() {
    return newInstance(analyticsGatewayProvider.get(), baseBuildConfigDataProvider.get());
  }

  public static OrderAnalyticsManagerImpl_Factory create(
      Factory<AnalyticsGateway> analyticsGatewayProvider,
      Factory<BaseBuildConfigDataProvider> baseBuildConfigDataProvider) {
    return new OrderAnalyticsManagerImpl_Factory(analyticsGatewayProvider, baseBuildConfigDataProvider);
  }

  public static OrderAnalyticsManagerImpl newInstance(AnalyticsGateway analyticsGateway,
      BaseBuildConfigDataProvider baseBuildConfigDataProvider) {
    return new OrderAnalyticsManagerImpl(analyticsGateway, baseBuildConfigDataProvider);
  }
}
