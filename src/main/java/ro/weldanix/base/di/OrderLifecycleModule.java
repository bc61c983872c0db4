/*
 * Ties the four order lifecycle interfaces (state sync, polling, lifecycle handling and analytics)
 * to their Impl classes through abstract methods whose parameter type names the implementation;
 * the class holds no code and is never instantiated.
 */
package ro.weldanix.base.di;

import ro.weldanix.base.order_lifecycle.analytics.OrderAnalyticsManager;
import ro.weldanix.base.order_lifecycle.analytics.OrderAnalyticsManagerImpl;
import ro.weldanix.base.order_lifecycle.coordinator.OrderPollingCoordinator;
import ro.weldanix.base.order_lifecycle.coordinator.OrderPollingCoordinatorImpl;
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandler;
import ro.weldanix.base.order_lifecycle.handler.OrderLifecycleHandlerImpl;
import ro.weldanix.base.order_lifecycle.sync.OrderStateSynchronizer;
import ro.weldanix.base.order_lifecycle.sync.OrderStateSynchronizerImpl;

/**
 * Binds the order lifecycle components to their implementations.
 *
 * @see OrderStateSynchronizer
 * @see OrderPollingCoordinator
 * @see OrderLifecycleHandler
 * @see OrderAnalyticsManager
 */
public abstract class OrderLifecycleModule {

  public abstract OrderStateSynchronizer bindOrderStateSynchronizer(
      OrderStateSynchronizerImpl orderStateSynchronizerImpl);

  /**
   * To substitute a different polling implementation, change this parameter type; callers that ask
   * for the interface need no change.
   */
  public abstract OrderPollingCoordinator bindOrderPollingCoordinator(
      OrderPollingCoordinatorImpl orderPollingCoordinatorImpl);

  public abstract OrderLifecycleHandler bindOrderLifecycleHandler(
      OrderLifecycleHandlerImpl orderLifecycleHandlerImpl);

  /**
   * Analytics is bound like the other three, so it can be replaced without touching code that
   * depends on the interface.
   */
  public abstract OrderAnalyticsManager bindOrderAnalyticsManager(
      OrderAnalyticsManagerImpl orderAnalyticsManagerImpl);

}
