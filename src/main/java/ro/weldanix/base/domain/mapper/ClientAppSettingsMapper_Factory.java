/*
 * Makes ClientAppSettingsMapper objects that take no dependencies; the factory itself is
 * stateless, so create() returns one lazily built shared factory, while get() still makes a new
 * mapper each time.
 */
package ro.weldanix.base.domain.mapper;

import dagger.internal.Factory;

public final class ClientAppSettingsMapper_Factory implements Factory<ClientAppSettingsMapper> {
  @Override
  public ClientAppSettingsMapper get() {
    return newInstance();
  }

  public static ClientAppSettingsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ClientAppSettingsMapper newInstance() {
    return new ClientAppSettingsMapper();
  }

  private static final class InstanceHolder {
    static final ClientAppSettingsMapper_Factory INSTANCE = new ClientAppSettingsMapper_Factory();
  }
}
