/*
 * Supplies a new NavigationDataHandler on every get; the handler needs no dependencies, so create
 * hands out one shared factory.
 */
package ro.weldanix.base.navigation;

import dagger.internal.Factory;

public final class NavigationDataHandler_Factory implements Factory {
  @Override
  public NavigationDataHandler get() {
    return newInstance();
  }

  public static NavigationDataHandler_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static NavigationDataHandler newInstance() {
    return new NavigationDataHandler();
  }

  /**
   * The JVM initializes this holder lazily and only once, on the first call to create.
   */
  private static final class InstanceHolder {
    private static final NavigationDataHandler_Factory INSTANCE = new NavigationDataHandler_Factory();
  }
}
