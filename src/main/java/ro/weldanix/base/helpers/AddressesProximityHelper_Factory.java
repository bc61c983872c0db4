/*
 * Supplies AddressesProximityHelper objects to Dagger: the helper takes no dependencies, so one
 * shared factory is enough, and every get() call constructs a new helper.
 */
package ro.weldanix.base.helpers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AddressesProximityHelper_Factory implements Factory {
  @Override
  public AddressesProximityHelper get() {
    return newInstance();
  }

  public static AddressesProximityHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AddressesProximityHelper newInstance() {
    return new AddressesProximityHelper();
  }

  // The JVM initializes this holder class only when create() first reads INSTANCE, and only once.
  private static final class InstanceHolder {
    static final AddressesProximityHelper_Factory INSTANCE = new AddressesProximityHelper_Factory();
  }
}
