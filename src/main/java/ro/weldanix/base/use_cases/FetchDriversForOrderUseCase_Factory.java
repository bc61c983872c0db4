package ro.weldanix.base.use_cases;

import D6.g_2;

import ro.weldanix.base.repository.driver.DriverRepository;
import ro.weldanix.base.repository.order.OrderRepository;

import w6.d_2;

import x6.a_2;

/**
 * Takes three providers: driver repository, order repository and I/O dispatcher. The constructor,
 * create() and newInstance() all use that same order.
 */
public final class FetchDriversForOrderUseCase_Factory implements d_2 {
  private final a_2 driverRepositoryProvider;

  private final a_2 orderRepositoryProvider;

  private final a_2 ioDispatcherProvider;

  public FetchDriversForOrderUseCase_Factory(a_2 driverRepositoryProvider,
      a_2 orderRepositoryProvider,
      a_2 ioDispatcherProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchDriversForOrderUseCase get() {
    // The two repository providers share the raw type a_2, so the compiler cannot catch them
    // swapped. A swap only shows up as ClassCastException at this point.
    return newInstance((DriverRepository) driverRepositoryProvider.get(), (OrderRepository) orderRepositoryProvider.get(), (g_2) ioDispatcherProvider.get());
  }

  public static FetchDriversForOrderUseCase_Factory create(
      a_2 driverRepositoryProvider,
      a_2 orderRepositoryProvider,
      a_2 ioDispatcherProvider) {
    return new FetchDriversForOrderUseCase_Factory(driverRepositoryProvider, orderRepositoryProvider, ioDispatcherProvider);
  }

  public static FetchDriversForOrderUseCase newInstance(DriverRepository driverRepository,
      OrderRepository orderRepository, g_2 ioDispatcher) {
    return new FetchDriversForOrderUseCase(driverRepository, orderRepository, ioDispatcher);
  }
}
