/*
 * Produces RemotePaymentsDataSourceImpl objects for Dagger from providers of a PaymentsService, a
 * PaymentMethodMapper and a TipMapper. create() stores the providers. Every get() pulls one value
 * from each provider and passes them through newInstance() to the constructor.
 */
package ro.weldanix.base.remote_data_sources;

import dagger.internal.Factory;

import ro.weldanix.base.domain.mapper.PaymentMethodMapper;
import ro.weldanix.base.domain.mapper.TipMapper;
import ro.weldanix.networking.api.PaymentsService;

public final class RemotePaymentsDataSourceImpl_Factory implements Factory<RemotePaymentsDataSourceImpl> {
  private final Factory<PaymentsService> paymentsServiceProvider;

  private final Factory<PaymentMethodMapper> paymentMethodMapperProvider;

  private final Factory<TipMapper> tipMapperProvider;

  private RemotePaymentsDataSourceImpl_Factory(Factory<PaymentsService> paymentsServiceProvider,
      Factory<PaymentMethodMapper> paymentMethodMapperProvider,
      Factory<TipMapper> tipMapperProvider) {
    this.paymentsServiceProvider = paymentsServiceProvider;
    this.paymentMethodMapperProvider = paymentMethodMapperProvider;
    this.tipMapperProvider = tipMapperProvider;
  }

  @Override
  public RemotePaymentsDataSourceImpl get() {
    // Providers are asked in parameter order: service, payment-method mapper, then tip mapper. A
    // failure earlier in that order leaves the later providers unqueried.
    return newInstance(paymentsServiceProvider.get(), paymentMethodMapperProvider.get(), tipMapperProvider.get());
  }

  public static RemotePaymentsDataSourceImpl_Factory create(
      Factory<PaymentsService> paymentsServiceProvider,
      Factory<PaymentMethodMapper> paymentMethodMapperProvider,
      Factory<TipMapper> tipMapperProvider) {
    return new RemotePaymentsDataSourceImpl_Factory(paymentsServiceProvider, paymentMethodMapperProvider, tipMapperProvider);
  }

  /**
   * Builds the data source from supplied values with no providers involved. The three argument
   * types differ, so an ordering mistake fails to compile.
   */
  public static RemotePaymentsDataSourceImpl newInstance(PaymentsService paymentsService,
      PaymentMethodMapper paymentMethodMapper, TipMapper tipMapper) {
    return new RemotePaymentsDataSourceImpl(paymentsService, paymentMethodMapper, tipMapper);
  }
}
