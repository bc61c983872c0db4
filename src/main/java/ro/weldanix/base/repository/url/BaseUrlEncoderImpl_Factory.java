/*
 * Supplies BaseUrlEncoderImpl objects, which need no dependencies. create returns one shared
 * factory held by a nested class, while get() and newInstance build a new encoder on each call.
 */
package ro.weldanix.base.repository.url;

import javax.inject.Provider;

public final class BaseUrlEncoderImpl_Factory implements Provider<BaseUrlEncoderImpl> {
  @Override
  public BaseUrlEncoderImpl get() {
    return newInstance();
  }

  public static BaseUrlEncoderImpl_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseUrlEncoderImpl newInstance() {
    return new BaseUrlEncoderImpl();
  }

  private static final class InstanceHolder {
    static final BaseUrlEncoderImpl_Factory INSTANCE = new BaseUrlEncoderImpl_Factory();
  }
}
