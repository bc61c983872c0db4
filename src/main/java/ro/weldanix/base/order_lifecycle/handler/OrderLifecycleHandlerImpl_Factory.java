/*
 * Produces OrderLifecycleHandlerImpl objects for Dagger by gathering seven collaborators: a
 * place-order data model builder, order and user repositories, a polling coordinator, a state
 * synchronizer, an analytics manager and an AnalyticsGateway. The coordinator, synchronizer and
 * analytics manager arrive through their interfaces rather than the Impl classes, so any binding
 * of those interfaces can be supplied. create() stores the providers. get() draws one value from
 * each per call and forwards all seven through newInstance() to the handler constructor.
 */
package ro.weldanix.base.order_lifecycle.handler;

import dagger.internal.Factory;

import ro.weldanix.analytics.api.AnalyticsGateway;
import ro.weldanix.base.order_lifecycle.analytics.OrderAnalyticsManager;
import ro.weldanix.base.order_lifecycle.coordinator.OrderPollingCoordinator;
import ro.weldanix.base.order_lifecycle.sync.OrderStateSynchronizer;
import ro.weldanix.base.repository.order.OrderRepository;
import ro.weldanix.base.repository.order.PlaceOrderDataModelBuilder;
import ro.weldanix.base.repository.user.UserRepository;

public final class OrderLifecycleHandlerImpl_Factory implements Factory<OrderLifecycleHandlerImpl> {
  private final Factory<PlaceOrderDataModelBuilder> placeOrderDataModelBuilderProvider;

  private final Factory<OrderRepository> orderRepositoryProvider;

  private final Factory<UserRepository> userRepositoryProvider;

  private final Factory<OrderPollingCoordinator> pollingCoordinatorProvider;

  private final Factory<OrderStateSynchronizer> stateSynchronizerProvider;

  private final Factory<OrderAnalyticsManager> analyticsManagerProvider;

  /**
   * Kept beside the analytics manager provider because the constructor takes an
   * OrderAnalyticsManager and an AnalyticsGateway as two separate arguments. Both must be supplied
   * even though they are related.
   */
  private final Factory<AnalyticsGateway> analyticsGatewayProvider;

  /**
   * Private, so instances come only from create(). All seven parameter types are distinct, so
   * passing providers in the wrong order fails to compile rather than silently miswiring the
   * handler.
   */
  private OrderLifecycleHandlerImpl_Factory(
      Factory<PlaceOrderDataModelBuilder> placeOrderDataModelBuilderProvider,
      Factory<OrderRepository> orderRepositoryProvider,
      Factory<UserRepository> userRepositoryProvider,
      Factory<OrderPollingCoordinator> pollingCoordinatorProvider,
      Factory<OrderStateSynchronizer> stateSynchronizerProvider,
      Factory<OrderAnalyticsManager> analyticsManagerProvider,
      Factory<AnalyticsGateway> analyticsGatewayProvider) {
    this.placeOrderDataModelBuilderProvider = placeOrderDataModelBuilderProvider;
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pollingCoordinatorProvider = pollingCoordinatorProvider;
    this.stateSynchronizerProvider = stateSynchronizerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.analyticsGatewayProvider = analyticsGatewayProvider;
  }

  @Override
  public OrderLifecycleHandlerImpl get() {
    // One value is requested from every provider on each call, in parameter order. A provider that
    // throws aborts construction before any later provider is queried, and no partial handler is
    // returned.
    return newInstance(placeOrderDataModelBuilderProvider.get(), orderRepositoryProvider.get(), userRepositoryProvider.get(), pollingCoordinatorProvider.get(), stateSynchronizerProvider.get(), analyticsManagerProvider.get(), analyticsGatewayProvider.get());
  }

  public static OrderLifecycleHandlerImpl_Factory create(
      Factory<PlaceOrderDataModelBuilder> placeOrderDataModelBuilderProvider,
      Factory<OrderRepository> orderRepositoryProvider,
      Factory<UserRepository> userRepositoryProvider,
      Factory<OrderPollingCoordinator> pollingCoordinatorProvider,
      Factory<OrderStateSynchronizer> stateSynchronizerProvider,
      Factory<OrderAnalyticsManager> analyticsManagerProvider,
      Factory<AnalyticsGateway> analyticsGatewayProvider) {
    return new OrderLifecycleHandlerImpl_Factory(placeOrderDataModelBuilderProvider, orderRepositoryProvider, userRepositoryProvider, pollingCoordinatorProvider, stateSynchronizerProvider, analyticsManagerProvider, analyticsGatewayProvider);
  }

  /**
   * Lets a caller assemble a handler from concrete values without any providers. The argument
   * order must match the OrderLifecycleHandlerImpl constructor exactly.
   */
  public static OrderLifecycleHandlerImpl newInstance(
      PlaceOrderDataModelBuilder placeOrderDataModelBuilder, OrderRepository orderRepository,
      UserRepository userRepository, OrderPollingCoordinator pollingCoordinator,
      OrderStateSynchronizer stateSynchronizer, OrderAnalyticsManager analyticsManager,
      AnalyticsGateway analyticsGateway) {
    return new OrderLifecycleHandlerImpl(placeOrderDataModelBuilder, orderRepository, userRepository, pollingCoordinator, stateSynchronizer, analyticsManager, analyticsGateway);
  }
}
