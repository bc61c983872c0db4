/*
 * Supplies SyraRelUseCase with a DriverRepository, an OrderRepository and an AnalyticsGateway.
 * create is the only entry point because the constructor is private. It records three providers,
 * and get() resolves them and forwards the values to newInstance, which calls the SyraRelUseCase
 * constructor.
 */
package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import ro.weldanix.analytics.api.AnalyticsGateway;
import ro.weldanix.base.repository.driver.DriverRepository;
import ro.weldanix.base.repository.order.OrderRepository;

/**
 * Supplies a new SyraRelUseCase on every get(); no instance is cached here, so any sharing
 * depends on how the providers passed to create are scoped.
 */
public final class SyraRelUseCase_Factory implements Factory<SyraRelUseCase> {
  private final Factory<DriverRepository> driverRepositoryProvider;

  private final Factory<OrderRepository> orderRepositoryProvider;

  private final Factory<AnalyticsGateway> analyticsGatewayProvider;

  @Override
  public SyraRelUseCase get() {
    // Providers are asked left to right: driver repository, then order repository, then analytics
    // gateway. If one throws, the later ones are not asked and no use case is built.
    return newInstance(driverRepositoryProvider.get(), orderRepositoryProvider.get(), analyticsGatewayProvider.get());
  }

  private SyraRelUseCase_Factory(Factory<DriverRepository> driverRepositoryProvider,
      Factory<OrderRepository> orderRepositoryProvider,
      Factory<AnalyticsGateway> analyticsGatewayProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.analyticsGatewayProvider = analyticsGatewayProvider;
  }

  public static SyraRelUseCase_Factory create(
      Factory<DriverRepository> driverRepositoryProvider,
      Factory<OrderRepository> orderRepositoryProvider,
      Factory<AnalyticsGateway> analyticsGatewayProvider) {
    return new SyraRelUseCase_Factory(driverRepositoryProvider, orderRepositoryProvider, analyticsGatewayProvider);
  }

  /**
   * Accepts dependencies that are already resolved, bypassing the providers entirely.
   */
  public static SyraRelUseCase newInstance(DriverRepository driverRepository,
      OrderRepository orderRepository, AnalyticsGateway analyticsGateway) {
    return new SyraRelUseCase(driverRepository, orderRepository, analyticsGateway);
  }
}
