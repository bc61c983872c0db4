/*
 * Returns a new PelbeVioMapper from every get(); create() gives the single stateless factory,
 * which the holder class builds once on first use.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class PelbeVioMapper_Factory implements Factory<PelbeVioMapper> {
  @Override
  public PelbeVioMapper get() {
    return newInstance();
  }

  public static PelbeVioMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PelbeVioMapper newInstance() {
    return new PelbeVioMapper();
  }

  private static final class InstanceHolder {
    static final PelbeVioMapper_Factory INSTANCE = new PelbeVioMapper_Factory();
  }
}
