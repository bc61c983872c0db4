/*
 * Supplies AcceptDriverRemainingTimeTransformer instances built around an OrderPreferences value
 * from an injected Provider. create stores the provider; get() fetches OrderPreferences on each
 * call and passes it to newInstance, so every call builds a new transformer.
 */
package ro.weldanix.base.transformers;

import javax.inject.Provider;

import app.session.OrderPreferences;

public final class AcceptDriverRemainingTimeTransformer_Factory implements Provider<AcceptDriverRemainingTimeTransformer> {
  private final Provider<OrderPreferences> orderDataStoreProvider;

  private AcceptDriverRemainingTimeTransformer_Factory(
      Provider<OrderPreferences> orderDataStoreProvider) {
    this.orderDataStoreProvider = orderDataStoreProvider;
  }

  @Override
  public AcceptDriverRemainingTimeTransformer get() {
    return newInstance(orderDataStoreProvider.get());
  }

  public static AcceptDriverRemainingTimeTransformer_Factory create(
      Provider<OrderPreferences> orderDataStoreProvider) {
    return new AcceptDriverRemainingTimeTransformer_Factory(orderDataStoreProvider);
  }

  /**
   * Takes an OrderPreferences directly for callers that already have one, skipping the provider.
   */
  public static AcceptDriverRemainingTimeTransformer newInstance(
      OrderPreferences orderDataStore) {
    return new AcceptDriverRemainingTimeTransformer(orderDataStore);
  }
}
