/*
 * Supplies FacebookSignInHelper objects to Dagger; with no dependencies, create() returns one
 * shared factory and each get() builds a new helper.
 */
package ro.weldanix.base.helpers;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FacebookSignInHelper_Factory implements Factory {
  @Override
  public FacebookSignInHelper get() {
    return newInstance();
  }

  public static FacebookSignInHelper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FacebookSignInHelper newInstance() {
    return new FacebookSignInHelper();
  }

  // Built only when create() first touches INSTANCE, and only once.
  private static final class InstanceHolder {
    static final FacebookSignInHelper_Factory INSTANCE = new FacebookSignInHelper_Factory();
  }
}
