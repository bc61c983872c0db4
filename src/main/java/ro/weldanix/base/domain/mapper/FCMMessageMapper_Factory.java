package ro.weldanix.base.domain.mapper;

import U4.d_2;

/**
 * No dependencies, so one shared factory instance is enough.
 */
public final class FCMMessageMapper_Factory implements d_2<FCMMessageMapper> {
  @Override
  public FCMMessageMapper get() {
    return newInstance();
  }

  public static FCMMessageMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FCMMessageMapper newInstance() {
    return new FCMMessageMapper();
  }

  private static final class InstanceHolder {
    static final FCMMessageMapper_Factory INSTANCE = new FCMMessageMapper_Factory();
  }
}
