/*
 * Hands out a new FCMMessageMapper on each get(); the factory has no fields, so create() gives
 * back one shared instance built on first use.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class FCMMessageMapper_Factory implements Factory<FCMMessageMapper> {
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
