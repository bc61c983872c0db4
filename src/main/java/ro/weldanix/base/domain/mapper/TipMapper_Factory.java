/*
 * Dagger factory that returns one shared instance from create and a new TipMapper from each get or
 * newInstance.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class TipMapper_Factory implements Factory<TipMapper> {
  @Override
  public TipMapper get() {
    return newInstance();
  }

  public static TipMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TipMapper newInstance() {
    return new TipMapper();
  }

  private static final class InstanceHolder {
    static final TipMapper_Factory INSTANCE = new TipMapper_Factory();
  }
}
