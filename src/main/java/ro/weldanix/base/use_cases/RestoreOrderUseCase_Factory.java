/*
 * Supplies RestoreOrderUseCase from an OrderRepository and a RideInfoRepository. create keeps the
 * two providers, and get() resolves them in that order and hands them to newInstance, which calls
 * the constructor.
 */
package ro.weldanix.base.use_cases;

import dagger.internal.Factory;

import ro.weldanix.base.repository.order.OrderRepository;
import ro.weldanix.base.repository.ride_info.RideInfoRepository;

public final class RestoreOrderUseCase_Factory implements Factory<RestoreOrderUseCase> {
  private final Factory<OrderRepository> orderRepositoryProvider;

  private final Factory<RideInfoRepository> rideInfoRepositoryProvider;

  @Override
  public RestoreOrderUseCase get() {
    // No instance is kept between calls. Each use case returned gets whichever repository objects
    // the providers give at that time, and those objects are shared only if the providers are
    // scoped.
    return newInstance(orderRepositoryProvider.get(), rideInfoRepositoryProvider.get());
  }

  private RestoreOrderUseCase_Factory(Factory<OrderRepository> orderRepositoryProvider,
      Factory<RideInfoRepository> rideInfoRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.rideInfoRepositoryProvider = rideInfoRepositoryProvider;
  }

  public static RestoreOrderUseCase_Factory create(
      Factory<OrderRepository> orderRepositoryProvider,
      Factory<RideInfoRepository> rideInfoRepositoryProvider) {
    return new RestoreOrderUseCase_Factory(orderRepositoryProvider, rideInfoRepositoryProvider);
  }

  public static RestoreOrderUseCase newInstance(OrderRepository orderRepository,
      RideInfoRepository rideInfoRepository) {
    return new RestoreOrderUseCase(orderRepository, rideInfoRepository);
  }
}
