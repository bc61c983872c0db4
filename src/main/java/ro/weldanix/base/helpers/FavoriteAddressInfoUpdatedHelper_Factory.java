/*
 * Supplies FavoriteAddressInfoUpdatedHelper objects to Dagger; create() always returns the same
 * factory, and get() delegates to newInstance(), so no helper is cached or reused between calls.
 */
package ro.weldanix.base.helpers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FavoriteAddressInfoUpdatedHelper_Factory implements Factory {
  @Override
  public FavoriteAddressInfoUpdatedHelper get() {
    return newInstance();
  }

  public static FavoriteAddressInfoUpdatedHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FavoriteAddressInfoUpdatedHelper newInstance() {
    return new FavoriteAddressInfoUpdatedHelper();
  }

  // The holder class defers building the factory until create() first reads INSTANCE.
  private static final class InstanceHolder {
    static final FavoriteAddressInfoUpdatedHelper_Factory INSTANCE = new FavoriteAddressInfoUpdatedHelper_Factory();
  }
}
