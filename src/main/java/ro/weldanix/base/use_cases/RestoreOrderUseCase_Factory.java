package ro.weldanix.base.use_cases;

import U4.d_2;

import ro.weldanix.base.repository.order.OrderRepository;
import ro.weldanix.base.repository.ride_info.RideInfoRepository;

/**
 * Provides RestoreOrderUseCase from order and ride info repositories, each resolved on every
 * get().
 */
public final class RestoreOrderUseCase_Factory implements d_2<RestoreOrderUseCase> {
  private final d_2<OrderRepository> orderRepositoryProvider;

  private final d_2<RideInfoRepository> rideInfoRepositoryProvider;

  @Override
  public RestoreOrderUseCase get() {
    return newInstance(orderRepositoryProvider.get(), rideInfoRepositoryProvider.get());
  }

  private RestoreOrderUseCase_Factory(d_2<OrderRepository> orderRepositoryProvider,
      d_2<RideInfoRepository> rideInfoRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.rideInfoRepositoryProvider = rideInfoRepositoryProvider;
  }

  public static RestoreOrderUseCase_Factory create(
      d_2<OrderRepository> orderRepositoryProvider,
      d_2<RideInfoRepository> rideInfoRepositoryProvider) {
    return new RestoreOrderUseCase_Factory(orderRepositoryProvider, rideInfoRepositoryProvider);
  }

  /**
   * Direct construction from existing repositories; order repository comes first.
   */
  public static RestoreOrderUseCase newInstance(OrderRepository orderRepository,
      RideInfoRepository rideInfoRepository) {
    return new RestoreOrderUseCase(orderRepository, rideInfoRepository);
  }
}
