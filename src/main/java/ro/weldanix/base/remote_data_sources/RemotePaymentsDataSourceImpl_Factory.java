package ro.weldanix.base.remote_data_sources;

import U4.d_2;

import ro.weldanix.base.domain.mapper.PaymentMethodMapper;
import ro.weldanix.base.domain.mapper.TipMapper;
import ro.weldanix.networking.api.PaymentsService;

/**
 * Factory for RemotePaymentsDataSourceImpl with one service and two mappers.
 */
public final class RemotePaymentsDataSourceImpl_Factory implements d_2<RemotePaymentsDataSourceImpl> {
  private final d_2<PaymentsService> paymentsServiceProvider;

  private final d_2<PaymentMethodMapper> paymentMethodMapperProvider;

  private final d_2<TipMapper> tipMapperProvider;

  private RemotePaymentsDataSourceImpl_Factory(d_2<PaymentsService> paymentsServiceProvider,
      d_2<PaymentMethodMapper> paymentMethodMapperProvider,
      d_2<TipMapper> tipMapperProvider) {
    this.paymentsServiceProvider = paymentsServiceProvider;
    this.paymentMethodMapperProvider = paymentMethodMapperProvider;
    this.tipMapperProvider = tipMapperProvider;
  }

  @Override
  public RemotePaymentsDataSourceImpl get() {
    // Argument order: service, payment method mapper, tip mapper. A new data source is built on
    // each call.
    return newInstance(paymentsServiceProvider.get(), paymentMethodMapperProvider.get(), tipMapperProvider.get());
  }

  /**
   * Only way to obtain this factory; the constructor is private.
   */
  public static RemotePaymentsDataSourceImpl_Factory create(
      d_2<PaymentsService> paymentsServiceProvider,
      d_2<PaymentMethodMapper> paymentMethodMapperProvider,
      d_2<TipMapper> tipMapperProvider) {
    return new RemotePaymentsDataSourceImpl_Factory(paymentsServiceProvider, paymentMethodMapperProvider, tipMapperProvider);
  }

  /**
   * Builds the data source from already resolved dependencies.
   */
  public static RemotePaymentsDataSourceImpl newInstance(PaymentsService paymentsService,
      PaymentMethodMapper paymentMethodMapper, TipMapper tipMapper) {
    return new RemotePaymentsDataSourceImpl(paymentsService, paymentMethodMapper, tipMapper);
  }
}
