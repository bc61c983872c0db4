/*
 * Builds OrderMapper from seven collaborating mappers covering address, status, payment method,
 * tip, driver, ride info and order options, each fetched from its own provider at get() time. Two
 * of them, the status and options mappers, live in the domain.model package rather than this one,
 * hence the imports. Every get() yields a new OrderMapper and asks all seven providers again, so
 * any caching of the parts lies with the providers.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

import ro.weldanix.base.domain.model.OrderOptionsMapper;
import ro.weldanix.base.domain.model.OrderStatusMapper;

public final class OrderMapper_Factory implements Factory<OrderMapper> {
  private final Factory<AddressMapper> addressMapperProvider;

  /**
   * The class comes from ro.weldanix.base.domain.model, so moving it means updating the import
   * above, not this field.
   */
  private final Factory<OrderStatusMapper> orderStatusMapperProvider;

  private final Factory<PaymentMethodMapper> paymentMethodMapperProvider;

  private final Factory<TipMapper> tipMapperProvider;

  private final Factory<DriverMapper> driverMapperProvider;

  private final Factory<RideInfoMapper> rideInfoMapperProvider;

  private final Factory<OrderOptionsMapper> orderOptionsMapperProvider;

  private OrderMapper_Factory(Factory<AddressMapper> addressMapperProvider,
      Factory<OrderStatusMapper> orderStatusMapperProvider,
      Factory<PaymentMethodMapper> paymentMethodMapperProvider,
      Factory<TipMapper> tipMapperProvider,
      Factory<DriverMapper> driverMapperProvider,
      Factory<RideInfoMapper> rideInfoMapperProvider,
      Factory<OrderOptionsMapper> orderOptionsMapperProvider) {
    this.addressMapperProvider = addressMapperProvider;
    this.orderStatusMapperProvider = orderStatusMapperProvider;
    this.paymentMethodMapperProvider = paymentMethodMapperProvider;
    this.tipMapperProvider = tipMapperProvider;
    this.driverMapperProvider = driverMapperProvider;
    this.rideInfoMapperProvider = rideInfoMapperProvider;
    this.orderOptionsMapperProvider = orderOptionsMapperProvider;
  }

  @Override
  public OrderMapper get() {
    // Providers are called left to right in the constructor's parameter order; a provider that
    // throws stops the build before the OrderMapper exists.
    return newInstance(addressMapperProvider.get(), orderStatusMapperProvider.get(), paymentMethodMapperProvider.get(), tipMapperProvider.get(), driverMapperProvider.get(), rideInfoMapperProvider.get(), orderOptionsMapperProvider.get());
  }

  public static OrderMapper_Factory create(
      Factory<AddressMapper> addressMapperProvider,
      Factory<OrderStatusMapper> orderStatusMapperProvider,
      Factory<PaymentMethodMapper> paymentMethodMapperProvider,
      Factory<TipMapper> tipMapperProvider,
      Factory<DriverMapper> driverMapperProvider,
      Factory<RideInfoMapper> rideInfoMapperProvider,
      Factory<OrderOptionsMapper> orderOptionsMapperProvider) {
    // Returns a new factory each time, holding these seven providers; nothing is checked for null
    // at this point.
    return new OrderMapper_Factory(addressMapperProvider, orderStatusMapperProvider, paymentMethodMapperProvider, tipMapperProvider, driverMapperProvider, rideInfoMapperProvider, orderOptionsMapperProvider);
  }

  public static OrderMapper newInstance(AddressMapper addressMapper,
      OrderStatusMapper orderStatusMapper, PaymentMethodMapper paymentMethodMapper,
      TipMapper tipMapper, DriverMapper driverMapper, RideInfoMapper rideInfoMapper,
      OrderOptionsMapper orderOptionsMapper) {
    // Direct route for callers already holding all seven mappers; no provider is involved.
    return new OrderMapper(addressMapper, orderStatusMapper, paymentMethodMapper, tipMapper, driverMapper, rideInfoMapper, orderOptionsMapper);
  }
}
