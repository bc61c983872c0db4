/*
 * Creates PlaceOrderRequestBuilder instances from two providers, one for PaymentMethodMapper and
 * one for OrderOptionsMapper. create only stores them. Each get call draws one value from each
 * provider, casts it and passes both to newInstance, which invokes the constructor.
 */
package ro.weldanix.base.repository.order;

import dagger.internal.Factory;

import ro.weldanix.base.domain.mapper.PaymentMethodMapper;
import ro.weldanix.base.domain.model.OrderOptionsMapper;

public final class PlaceOrderRequestBuilder_Factory implements Factory<PlaceOrderRequestBuilder> {
  private final Factory paymentMethodMapperProvider;

  private final Factory orderOptionsMapperProvider;

  private PlaceOrderRequestBuilder_Factory(Factory paymentMethodMapperProvider,
      Factory orderOptionsMapperProvider) {
    this.paymentMethodMapperProvider = paymentMethodMapperProvider;
    this.orderOptionsMapperProvider = orderOptionsMapperProvider;
  }

  @Override
  public PlaceOrderRequestBuilder get() {
    // The payment mapper is fetched before the options mapper, matching the constructor's
    // parameter order. Nothing is cached, so each call yields a new builder.
    return newInstance((PaymentMethodMapper) paymentMethodMapperProvider.get(), (OrderOptionsMapper) orderOptionsMapperProvider.get());
  }

  public static PlaceOrderRequestBuilder_Factory create(
      Factory paymentMethodMapperProvider,
      Factory orderOptionsMapperProvider) {
    return new PlaceOrderRequestBuilder_Factory(paymentMethodMapperProvider, orderOptionsMapperProvider);
  }

  public static PlaceOrderRequestBuilder newInstance(PaymentMethodMapper paymentMethodMapper,
      OrderOptionsMapper orderOptionsMapper) {
    return new PlaceOrderRequestBuilder(paymentMethodMapper, orderOptionsMapper);
  }
}
