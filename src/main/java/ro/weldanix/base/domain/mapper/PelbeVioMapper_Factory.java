package ro.weldanix.base.domain.mapper;

import U4.d_2;

/**
 * No dependencies, so one shared factory instance is enough.
 */
public final class PelbeVioMapper_Factory implements d_2<PelbeVioMapper> {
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
