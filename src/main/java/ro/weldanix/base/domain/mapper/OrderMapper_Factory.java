package ro.weldanix.base.domain.mapper;

import U4.d_2;

import ro.weldanix.base.domain.model.OrderOptionsMapper;
import ro.weldanix.base.domain.model.OrderStatusMapper;

/**
 * Seven mapper dependencies, each held as a provider so they are resolved lazily on every get call
 * rather than at factory creation.
 */
public final class OrderMapper_Factory implements d_2<OrderMapper> {
  private final d_2<AddressMapper> addressMapperProvider;

  private final d_2<OrderStatusMapper> orderStatusMapperProvider;

  private final d_2<PaymentMethodMapper> paymentMethodMapperProvider;

  private final d_2<TipMapper> tipMapperProvider;

  private final d_2<DriverMapper> driverMapperProvider;

  private final d_2<RideInfoMapper> rideInfoMapperProvider;

  private final d_2<OrderOptionsMapper> orderOptionsMapperProvider;

  private OrderMapper_Factory(d_2<AddressMapper> addressMapperProvider,
      d_2<OrderStatusMapper> orderStatusMapperProvider,
      d_2<PaymentMethodMapper> paymentMethodMapperProvider,
      d_2<TipMapper> tipMapperProvider,
      d_2<DriverMapper> driverMapperProvider,
      d_2<RideInfoMapper> rideInfoMapperProvider,
      d_2<OrderOptionsMapper> orderOptionsMapperProvider) {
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
    // The argument order must match the OrderMapper constructor exactly: address, status, payment
    // method, tip, driver, ride info, then options mapper. Two of these mappers come from the
    // domain model package rather than this one.
    return newInstance(addressMapperProvider.get(), orderStatusMapperProvider.get(), paymentMethodMapperProvider.get(), tipMapperProvider.get(), driverMapperProvider.get(), rideInfoMapperProvider.get(), orderOptionsMapperProvider.get());
  }

  public static OrderMapper_Factory create(
      d_2<AddressMapper> addressMapperProvider,
      d_2<OrderStatusMapper> orderStatusMapperProvider,
      d_2<PaymentMethodMapper> paymentMethodMapperProvider,
      d_2<TipMapper> tipMapperProvider,
      d_2<DriverMapper> driverMapperProvider,
      d_2<RideInfoMapper> rideInfoMapperProvider,
      d_2<OrderOptionsMapper> orderOptionsMapperProvider) {
    return new OrderMapper_Factory(addressMapperProvider, orderStatusMapperProvider, paymentMethodMapperProvider, tipMapperProvider, driverMapperProvider, rideInfoMapperProvider, orderOptionsMapperProvider);
  }

  public static OrderMapper newInstance(AddressMapper addressMapper,
      OrderStatusMapper orderStatusMapper, PaymentMethodMapper paymentMethodMapper,
      TipMapper tipMapper, DriverMapper driverMapper, RideInfoMapper rideInfoMapper,
      OrderOptionsMapper orderOptionsMapper) {
    // Each call yields a new OrderMapper; sharing one instance would need scoping in the wiring,
    // not here.
    return new OrderMapper(addressMapper, orderStatusMapper, paymentMethodMapper, tipMapper, driverMapper, rideInfoMapper, orderOptionsMapper);
  }
}
