/*
 * Builds OrderRepositoryImpl instances for Dagger's generated dependency graph. The static create
 * method stores eleven providers, and each later get call pulls one value from every provider,
 * casts it to the matching constructor parameter type and hands the full set to newInstance, which
 * calls the repository constructor. The providers are held as raw Factory values, so a provider of
 * the wrong type shows up as a ClassCastException only when get runs, never when create is called.
 */
package ro.weldanix.base.repository.order;

import dagger.internal.Factory;

import kotlin.coroutines.CoroutineContext;

import app.session.OrderPreferences;
import app.session.StarDataSessionStore;

import ro.weldanix.base.error_handler.AppErrorHandler;

import ro.weldanix.base.local_data_sources.LocalOrderDataSource;
import ro.weldanix.base.remote_data_sources.RemoteOrderDataSource;
import ro.weldanix.base.repository.OrderMessagesRepository;
import ro.weldanix.base.repository.driver.DriverRepository;
import ro.weldanix.base.repository.user.UserRepository;

public final class OrderRepositoryImpl_Factory implements Factory<OrderRepositoryImpl> {
  /**
   * There is one raw provider per repository constructor argument. None is checked for null here,
   * so a null provider only fails, with a NullPointerException, on the first get call.
   */
  private final Factory localOrderDataSourceProvider;

  private final Factory remoteOrderDataSourceProvider;

  private final Factory starDataStoreProvider;

  /**
   * The cast in get shows this provider supplies the OrderPreferences argument.
   */
  private final Factory orderDataStoreProvider;

  private final Factory driverRepositoryProvider;

  private final Factory userRepositoryProvider;

  private final Factory orderMessagesRepositoryProvider;

  private final Factory placeOrderDataModelBuilderProvider;

  /**
   * The cast in get shows this provider supplies the PlaceOrderRequestBuilder argument.
   */
  private final Factory buildPlaceOrderRequestProvider;

  private final Factory appErrorHandlerProvider;

  /**
   * Supplies the CoroutineContext that becomes the repository's last constructor argument.
   */
  private final Factory defaultDispatcherProvider;

  /**
   * Private, so the static create method is the only way to obtain a factory. It only stores the
   * providers and calls none of them.
   */
  private OrderRepositoryImpl_Factory(Factory localOrderDataSourceProvider,
      Factory remoteOrderDataSourceProvider, Factory starDataStoreProvider,
      Factory orderDataStoreProvider, Factory driverRepositoryProvider,
      Factory userRepositoryProvider, Factory orderMessagesRepositoryProvider,
      Factory placeOrderDataModelBuilderProvider,
      Factory buildPlaceOrderRequestProvider, Factory appErrorHandlerProvider,
      Factory defaultDispatcherProvider) {
    this.localOrderDataSourceProvider = localOrderDataSourceProvider;
    this.remoteOrderDataSourceProvider = remoteOrderDataSourceProvider;
    this.starDataStoreProvider = starDataStoreProvider;
    this.orderDataStoreProvider = orderDataStoreProvider;
    this.driverRepositoryProvider = driverRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.orderMessagesRepositoryProvider = orderMessagesRepositoryProvider;
    this.placeOrderDataModelBuilderProvider = placeOrderDataModelBuilderProvider;
    this.buildPlaceOrderRequestProvider = buildPlaceOrderRequestProvider;
    this.appErrorHandlerProvider = appErrorHandlerProvider;
    this.defaultDispatcherProvider = defaultDispatcherProvider;
  }

  /**
   * Every call builds a new repository, and this class caches nothing, so any sharing of one
   * instance has to come from whatever wraps this factory. Java evaluates the arguments left to
   * right, so the providers are queried in declaration order. Their positional order must stay in
   * step with the parameters of newInstance.
   */
  @Override
  public OrderRepositoryImpl get() {
    return newInstance((LocalOrderDataSource) localOrderDataSourceProvider.get(), (RemoteOrderDataSource) remoteOrderDataSourceProvider.get(), (StarDataSessionStore) starDataStoreProvider.get(), (OrderPreferences) orderDataStoreProvider.get(), (DriverRepository) driverRepositoryProvider.get(), (UserRepository) userRepositoryProvider.get(), (OrderMessagesRepository) orderMessagesRepositoryProvider.get(), (PlaceOrderDataModelBuilder) placeOrderDataModelBuilderProvider.get(), (PlaceOrderRequestBuilder) buildPlaceOrderRequestProvider.get(), (AppErrorHandler) appErrorHandlerProvider.get(), (CoroutineContext) defaultDispatcherProvider.get());
  }

  /**
   * The generated component calls this. Arguments are positional, so swapping two providers that
   * yield different types still compiles but throws a ClassCastException the first time get runs.
   */
  public static OrderRepositoryImpl_Factory create(
      Factory localOrderDataSourceProvider,
      Factory remoteOrderDataSourceProvider, Factory starDataStoreProvider,
      Factory orderDataStoreProvider, Factory driverRepositoryProvider,
      Factory userRepositoryProvider, Factory orderMessagesRepositoryProvider,
      Factory placeOrderDataModelBuilderProvider,
      Factory buildPlaceOrderRequestProvider, Factory appErrorHandlerProvider,
      Factory defaultDispatcherProvider) {
    return new OrderRepositoryImpl_Factory(localOrderDataSourceProvider, remoteOrderDataSourceProvider, starDataStoreProvider, orderDataStoreProvider, driverRepositoryProvider, userRepositoryProvider, orderMessagesRepositoryProvider, placeOrderDataModelBuilderProvider, buildPlaceOrderRequestProvider, appErrorHandlerProvider, defaultDispatcherProvider);
  }

  /**
   * Builds the repository directly from objects the caller already holds and bypasses the
   * providers entirely. Parameter order matches the constructor call below.
   */
  public static OrderRepositoryImpl newInstance(LocalOrderDataSource localOrderDataSource,
      RemoteOrderDataSource remoteOrderDataSource, StarDataSessionStore starDataStore,
      OrderPreferences orderDataStore, DriverRepository driverRepository,
      UserRepository userRepository, OrderMessagesRepository orderMessagesRepository,
      PlaceOrderDataModelBuilder placeOrderDataModelBuilder,
      PlaceOrderRequestBuilder placeOrderRequestBuilder, AppErrorHandler appErrorHandler,
      CoroutineContext defaultDispatcher) {
    return new OrderRepositoryImpl(localOrderDataSource, remoteOrderDataSource, starDataStore, orderDataStore, driverRepository, userRepository, orderMessagesRepository, placeOrderDataModelBuilder, placeOrderRequestBuilder, appErrorHandler, defaultDispatcher);
  }
}
