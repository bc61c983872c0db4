/*
 * Assembles FetchDriversForOrderUseCase from three dependencies, a DriverRepository, an
 * OrderRepository and an IO CoroutineContext, each held behind its own Provider; get() reads them
 * in declaration order and passes them positionally through newInstance to the constructor.
 */
package ro.weldanix.base.use_cases;

import kotlin.coroutines.CoroutineContext;

import ro.weldanix.base.repository.driver.DriverRepository;
import ro.weldanix.base.repository.order.OrderRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchDriversForOrderUseCase_Factory implements Factory {
  private final Provider driverRepositoryProvider;

  private final Provider orderRepositoryProvider;

  private final Provider ioDispatcherProvider;

  /**
   * Argument order here, in create() and in newInstance must stay driver, order, dispatcher; the
   * fields carry no type parameters to guard it.
   */
  public FetchDriversForOrderUseCase_Factory(Provider driverRepositoryProvider,
      Provider orderRepositoryProvider,
      Provider ioDispatcherProvider) {
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public FetchDriversForOrderUseCase get() {
    // The two repository providers share the raw type Provider, so the compiler cannot catch them
    // swapped. A swap only shows up as ClassCastException at this point.
    return newInstance((DriverRepository) driverRepositoryProvider.get(), (OrderRepository) orderRepositoryProvider.get(), (CoroutineContext) ioDispatcherProvider.get());
  }

  public static FetchDriversForOrderUseCase_Factory create(
      Provider driverRepositoryProvider,
      Provider orderRepositoryProvider,
      Provider ioDispatcherProvider) {
    return new FetchDriversForOrderUseCase_Factory(driverRepositoryProvider, orderRepositoryProvider, ioDispatcherProvider);
  }

  /**
   * Takes typed arguments, so a swapped call here is a compile error, unlike the provider path.
   */
  public static FetchDriversForOrderUseCase newInstance(DriverRepository driverRepository,
      OrderRepository orderRepository, CoroutineContext ioDispatcher) {
    return new FetchDriversForOrderUseCase(driverRepository, orderRepository, ioDispatcher);
  }
}
