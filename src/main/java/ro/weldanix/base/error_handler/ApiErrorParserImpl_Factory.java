/*
 * Dagger factory that builds an ApiErrorParserImpl from an InvalidSessionEventBus provider. get()
 * asks the provider for a bus at call time and passes it to newInstance, so each get() yields a
 * new parser. create only wraps a provider, and newInstance lets callers build a parser directly
 * from a bus.
 */
package ro.weldanix.base.error_handler;

import ro.weldanix.base.event_bus.InvalidSessionEventBus;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiErrorParserImpl_Factory implements Factory<ApiErrorParserImpl> {
  private final Provider<InvalidSessionEventBus> invalidSessionEventBusProvider;

  public ApiErrorParserImpl_Factory(
      Provider<InvalidSessionEventBus> invalidSessionEventBusProvider) {
    this.invalidSessionEventBusProvider = invalidSessionEventBusProvider;
  }

  @Override
  public ApiErrorParserImpl get() {
    return newInstance(invalidSessionEventBusProvider.get());
  }

  public static ApiErrorParserImpl_Factory create(
      Provider<InvalidSessionEventBus> invalidSessionEventBusProvider) {
    return new ApiErrorParserImpl_Factory(invalidSessionEventBusProvider);
  }

  public static ApiErrorParserImpl newInstance(InvalidSessionEventBus invalidSessionEventBus) {
    return new ApiErrorParserImpl(invalidSessionEventBus);
  }
}
