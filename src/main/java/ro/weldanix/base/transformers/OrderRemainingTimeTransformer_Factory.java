/*
 * Supplies OrderRemainingTimeTransformer instances from an injected OrderPreferences Provider.
 * create wraps the provider; each get() call pulls an OrderPreferences and passes it to
 * newInstance, producing a new transformer every time.
 */
package ro.weldanix.base.transformers;

import javax.inject.Provider;

import app.session.OrderPreferences;

public final class OrderRemainingTimeTransformer_Factory implements Provider<OrderRemainingTimeTransformer> {
  private final Provider<OrderPreferences> orderDataStoreProvider;

  private OrderRemainingTimeTransformer_Factory(
      Provider<OrderPreferences> orderDataStoreProvider) {
    this.orderDataStoreProvider = orderDataStoreProvider;
  }

  @Override
  public OrderRemainingTimeTransformer get() {
    // Nothing is cached here; repeated calls return distinct transformer objects.
    return newInstance(orderDataStoreProvider.get());
  }

  public static OrderRemainingTimeTransformer_Factory create(
      Provider<OrderPreferences> orderDataStoreProvider) {
    return new OrderRemainingTimeTransformer_Factory(orderDataStoreProvider);
  }

  public static OrderRemainingTimeTransformer newInstance(OrderPreferences orderDataStore) {
    return new OrderRemainingTimeTransformer(orderDataStore);
  }
}
