/*
 * Supplies UiAddressTransformer objects with no dependencies. create returns a single shared
 * factory from the nested holder, while get() and newInstance construct a new transformer on every
 * call.
 */
package ro.weldanix.base.transformers;

import javax.inject.Provider;

public final class UiAddressTransformer_Factory implements Provider<UiAddressTransformer> {
  @Override
  public UiAddressTransformer get() {
    return newInstance();
  }

  public static UiAddressTransformer_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static UiAddressTransformer newInstance() {
    return new UiAddressTransformer();
  }

  private static final class InstanceHolder {
    static final UiAddressTransformer_Factory INSTANCE = new UiAddressTransformer_Factory();
  }
}
