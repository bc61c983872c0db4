/*
 * Declares, with one abstract method per pair, which implementation class stands behind each local
 * or remote data source interface. Each method takes the Impl type and returns its interface, so
 * the class only records the mapping and builds nothing itself; being abstract, it is never
 * instantiated. Swapping an implementation means changing the parameter type of the matching
 * method. Adding a data source means adding a method here, or requests for that interface have no
 * implementation to resolve to.
 */
package ro.weldanix.base.di;

import ro.weldanix.base.local_data_sources.LocalDeviceInfoDataSource;
import ro.weldanix.base.local_data_sources.LocalDeviceInfoDataSourceImpl;
import ro.weldanix.base.local_data_sources.LocalDriverDataSource;
import ro.weldanix.base.local_data_sources.LocalDriverDataSourceImpl;
import ro.weldanix.base.local_data_sources.LocalOrderDataSource;
import ro.weldanix.base.local_data_sources.LocalOrderDataSourceImpl;
import ro.weldanix.base.local_data_sources.LocalOrderMessagesDataSource;
import ro.weldanix.base.local_data_sources.LocalOrderMessagesDataSourceImpl;
import ro.weldanix.base.local_data_sources.LocalUserDataSource;
import ro.weldanix.base.local_data_sources.LocalUserDataSourceImpl;
import ro.weldanix.base.remote_data_sources.RemoteAddressDataSource;
import ro.weldanix.base.remote_data_sources.RemoteAddressDataSourceImpl;
import ro.weldanix.base.remote_data_sources.RemoteDeviceInfoDataSource;
import ro.weldanix.base.remote_data_sources.RemoteDeviceInfoDataSourceImpl;
import ro.weldanix.base.remote_data_sources.RemoteDriverDataSource;
import ro.weldanix.base.remote_data_sources.RemoteDriverDataSourceImpl;
import ro.weldanix.base.remote_data_sources.RemoteInitDataSource;
import ro.weldanix.base.remote_data_sources.RemoteInitDataSourceImpl;
import ro.weldanix.base.remote_data_sources.RemoteOrderDataSource;
import ro.weldanix.base.remote_data_sources.RemoteOrderDataSourceImpl;
import ro.weldanix.base.remote_data_sources.RemotePaymentsDataSource;
import ro.weldanix.base.remote_data_sources.RemotePaymentsDataSourceImpl;
import ro.weldanix.base.remote_data_sources.RemotePhoneVerificationDataSource;
import ro.weldanix.base.remote_data_sources.RemotePhoneVerificationDataSourceImpl;
import ro.weldanix.base.remote_data_sources.RemoteRetryPaymentsDataSource;
import ro.weldanix.base.remote_data_sources.RemoteRetryPaymentsDataSourceImpl;
import ro.weldanix.base.remote_data_sources.RemoteRideInfoDataSource;
import ro.weldanix.base.remote_data_sources.RemoteRideInfoDataSourceImpl;
import ro.weldanix.base.remote_data_sources.RemoteUserDataSource;
import ro.weldanix.base.remote_data_sources.RemoteUserDataSourceImpl;

/**
 * These modules define the components used by repositories
 * to retrieve data from remote APIs or data from local sources.
 * <p>
 * @see RemoteInitDataSource
 * @see RemoteDeviceInfoDataSource
 * @see LocalDeviceInfoDataSource
 * @see RemotePhoneVerificationDataSource
 * @see LocalUserDataSource
 * @see RemoteUserDataSource
 * @see RemoteDriverDataSource
 * @see RemoteOrderDataSource
 * @see RemotePaymentsDataSource
 * @see LocalOrderDataSource
 * @see LocalOrderMessagesDataSource
 * @see LocalDriverDataSource
 * @see RemoteAddressDataSource
 * @see RemoteRideInfoDataSource
 * @see RemoteRetryPaymentsDataSource
 */
public abstract class DataSourcesModule {

  /**
   * Init data comes only from the remote side; no local init source appears in this class.
   */
  public abstract RemoteInitDataSource bindRemoteInitDataSource(
      RemoteInitDataSourceImpl remoteInitDataSourceImpl);

  /**
   * Device info has both a remote source here and a local one below, and each is bound separately.
   */
  public abstract RemoteDeviceInfoDataSource bindRemoteDeviceInfoDataSource(
      RemoteDeviceInfoDataSourceImpl remoteDeviceInfoDataSourceImpl);

  /**
   * Local counterpart of the remote device info source; the two interfaces are distinct types, so
   * neither satisfies a request for the other.
   */
  public abstract LocalDeviceInfoDataSource bindLocalDeviceInfoDataSource(
      LocalDeviceInfoDataSourceImpl localDeviceInfoDataSourceImpl);

  /**
   * Phone verification has only a remote source in this class.
   */
  public abstract RemotePhoneVerificationDataSource bindRemotePhoneVerificationDataSource(
      RemotePhoneVerificationDataSourceImpl remotePhoneVerificationDataSourceImpl);

  /**
   * User data is split into a local source here and a remote source next.
   */
  public abstract LocalUserDataSource bindLocalUserDataSource(
      LocalUserDataSourceImpl localUserDataSourceImpl);

  public abstract RemoteUserDataSource bindRemoteUserDataSource(
      RemoteUserDataSourceImpl remoteUserDataSourceImpl);

  public abstract RemoteDriverDataSource bindRemoteDriverDataSource(
      RemoteDriverDataSourceImpl remoteDriverDataSourceImpl);

  /**
   * The parameter is named as a repository, but only its type, RemoteOrderDataSourceImpl, decides
   * what gets bound.
   */
  public abstract RemoteOrderDataSource bindRemoteOrderDataSource(
      RemoteOrderDataSourceImpl remoteOrderRepositoryImpl);

  /**
   * As above, the parameter name says repository; the binding follows the
   * RemotePaymentsDataSourceImpl type.
   */
  public abstract RemotePaymentsDataSource bindRemotePaymentsDataSource(
      RemotePaymentsDataSourceImpl remotePaymentsRepositoryImpl);

  public abstract LocalOrderDataSource bindLocalOrderDataSource(
      LocalOrderDataSourceImpl localOrderDataSourceImpl);

  /**
   * Order messages have only a local source; no remote message source appears among these
   * bindings.
   */
  public abstract LocalOrderMessagesDataSource bindLocalOrderMessagesDataSource(
      LocalOrderMessagesDataSourceImpl localOrderMessagesDataSourceImpl);

  public abstract LocalDriverDataSource bindLocalDriverDataSource(
      LocalDriverDataSourceImpl localDriverDataSourceImpl);

  public abstract RemoteAddressDataSource bindRemoteAddressDataSource(
      RemoteAddressDataSourceImpl remoteAddressDataSourceImpl);

  /**
   * The parameter name mentions addresses, yet the type is the ride info implementation, and the
   * type is what counts.
   */
  public abstract RemoteRideInfoDataSource bindRemoteRideInfoDataSource(
      RemoteRideInfoDataSourceImpl addressRepositoryImpl);

  /**
   * Retry payments get a source separate from the payments source above, so each can be replaced
   * on its own.
   */
  public abstract RemoteRetryPaymentsDataSource bindRemoteRetryPaymentsDataSource(
      RemoteRetryPaymentsDataSourceImpl primaryRepositoryImpl);

}
