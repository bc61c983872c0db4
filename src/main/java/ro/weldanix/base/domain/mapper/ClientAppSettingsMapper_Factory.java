package ro.weldanix.base.domain.mapper;

import U4.d_2;

/**
 * No dependencies, so one shared factory instance is enough.
 */
public final class ClientAppSettingsMapper_Factory implements d_2<ClientAppSettingsMapper> {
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
