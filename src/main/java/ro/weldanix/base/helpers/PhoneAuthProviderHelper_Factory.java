/*
 * Supplies PhoneAuthProviderHelper objects for Dagger: get and newInstance each build a fresh
 * helper, while create returns one shared factory instance.
 */
package ro.weldanix.base.helpers;

import dagger.internal.Factory;

public final class PhoneAuthProviderHelper_Factory implements Factory<PhoneAuthProviderHelper> {
  @Override
  public PhoneAuthProviderHelper get() {
    return newInstance();
  }

  public static PhoneAuthProviderHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PhoneAuthProviderHelper newInstance() {
    return new PhoneAuthProviderHelper();
  }

  /**
   * The nested holder class puts off building that shared factory until create first reads
   * INSTANCE.
   */
  private static final class InstanceHolder {
    private static final PhoneAuthProviderHelper_Factory INSTANCE = new PhoneAuthProviderHelper_Factory();
  }
}
