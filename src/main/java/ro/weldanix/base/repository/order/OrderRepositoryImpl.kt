/*
 * Keeps the state of a single active order and its side stores in step while it is placed, matched
 * with a driver, tracked and cleared. Write operations call the remote data source, then save the
 * results into the local order source, the order preferences, the driver repository and the
 * message repository. Every caught failure is rethrown through the app error handler. Read
 * operations mostly pass straight through to those stores. The order id kept in the local source
 * is the key that most remote calls need, so it must be saved by placing or restoring an order
 * before those calls run.
 */
package ro.weldanix.base.repository.order

import androidx.paging.Pager
import androidx.paging.PagingConfig

import androidx.paging.PagingData

import ro.weldanix.base.error_handler.AppErrorHandler
import app.session.OrderPreferences
import app.session.StarDataSessionStore

import com.google.android.gms.maps.model.LatLng

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale

import kotlin.coroutines.CoroutineContext
import kotlin.math.floor

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transform

import ro.weldanix.base.di.DefaultCoroutineContext
import ro.weldanix.base.domain.model.Driver
import ro.weldanix.base.domain.model.DriverInfoForOrder
import ro.weldanix.base.domain.model.Order
import ro.weldanix.base.domain.model.OrderStatus
import ro.weldanix.base.domain.model.PaymentPreference
import ro.weldanix.base.domain.model.Tip
import ro.weldanix.base.extensions.filterIsInstance
import ro.weldanix.base.local_data_sources.LocalOrderDataSource
import ro.weldanix.base.remote_data_sources.RemoteOrderDataSource
import ro.weldanix.base.repository.OrderMessagesRepository
import ro.weldanix.base.repository.driver.DriverRepository
import ro.weldanix.base.repository.user.UserRepository
import ro.weldanix.error_handling.IllegalOrderIdStateException

/**
 * Implements the order repository over local and remote sources; the default coroutine context is
 * used only for local saves after network calls.
 */
internal class OrderRepositoryImpl(
  private val localOrderDataSource: LocalOrderDataSource,
  private val remoteOrderDataSource: RemoteOrderDataSource,
  private val starDataStore: StarDataSessionStore,
  private val orderDataStore: OrderPreferences,
  private val driverRepository: DriverRepository,
  private val userRepository: UserRepository,
  private val orderMessagesRepository: OrderMessagesRepository,
  private val placeOrderDataModelBuilder: PlaceOrderDataModelBuilder,
  private val buildPlaceOrderRequest: PlaceOrderRequestBuilder,
  private val appErrorHandler: AppErrorHandler,
  @DefaultCoroutineContext private val defaultDispatcher: CoroutineContext,
) : OrderRepository {
  @Throws(IOException::class)
  override suspend fun acceptDriver(driverId: Int) {
    // Any failure in this block, including a missing order id, resets the accepting flag and is
    // rethrown through the error handler.
    try {
      val orderId = getOrderId() ?: throw IllegalOrderIdStateException()
      // The flag is raised before the remote call so that isAcceptingDriver reports true while
      // acceptance is pending.
      orderDataStore.setIsAcceptingDriver(true)
      remoteOrderDataSource.acceptDriver(orderId, driverId)
      // The driver is looked up only after the server has accepted, so the local order never
      // records a driver the server rejected.
      val driver = driverRepository.getDriver(driverId)
      localOrderDataSource.onDriverAccepted(driver)
      localOrderDataSource.setOrderStatus(OrderStatus.Accepted)
      // Clears the candidate drivers and the place-order form once one driver is accepted, and
      // only then lowers the flag.
      driverRepository.clearDriversForOrder()
      placeOrderDataModelBuilder.clearData()
      orderDataStore.setIsAcceptingDriver(false)
    } catch (exception: Exception) {
      orderDataStore.setIsAcceptingDriver(false)
      throw appErrorHandler(exception)
    }
  }

  @Throws(IOException::class)
  override suspend fun cancelOrder() {
    try {
      val orderId = getOrderId() ?: throw IllegalOrderIdStateException()
      remoteOrderDataSource.cancelOrder(orderId)
    } catch (exception: Exception) {
      throw appErrorHandler(exception)
    }
  }

  /**
   * The strategies are cumulative: each one clears the timers and candidate drivers, and the two
   * stronger ones also remove more stored data.
   */
  override suspend fun clearOrder(strategy: ClearOrderStrategy) {
    when (strategy) {
      ClearOrderStrategy.INVALIDATE_TIMERS -> {
        clearCommonOrderData()
      }

      // Removes the local order and its messages but keeps the place-order builder data, so the
      // same request can be built again.
      ClearOrderStrategy.PRESERVE_PLACE_ORDER_DATA -> {
        clearCommonOrderData()
        clearOrderOnlyData()
      }

      // Also clears the place-order builder, then the local order and its messages.
      ClearOrderStrategy.CLEAR_ALL -> {
        clearCommonOrderData()
        clearAllOrderData()
      }
    }
  }

  @Throws(IOException::class)
  override suspend fun deleteOrderFromHistory(orderId: Int) {
    try {
      remoteOrderDataSource.deleteOrderFromHistory(orderId)
    } catch (exception: Exception) {
      throw appErrorHandler(exception)
    }
  }

  @Throws(IOException::class)
  override suspend fun fetchDriverInfoForOrder() {
    try {
      val orderId = getOrderId() ?: throw IllegalOrderIdStateException()
      // The ETA timestamp is built from the server's ETA, the locally stored driver response time
      // and the remaining accept time.
      val driverInfoForOrder = remoteOrderDataSource.fetchDriverInfoForOrder(orderId)
      val orderDriverResponseTime = localOrderDataSource.getOrderDriverResponseTime()
      val driverEtaTS = computeEtaTS(orderDriverResponseTime, driverInfoForOrder)
      // The driver info and its chat messages are saved together on the default context, after the
      // network call has returned.
      withContext(defaultDispatcher) {
        localOrderDataSource.updateDriverInfo(driverInfoForOrder, driverEtaTS)
        orderMessagesRepository.saveMessages(driverInfoForOrder.messages)
      }
    } catch (exception: Exception) {
      throw appErrorHandler(exception)
    }
  }

  override suspend fun fetchOrdersHistory(): Flow<PagingData<Order>> {
    // Each time the factory is invoked it builds a new paging source, so an invalidated source is
    // replaced rather than reused.
    return Pager(
      config = PagingConfig(
        pageSize = 10,
      ),
      pagingSourceFactory = { OrdersPagingSource(remoteOrderDataSource) },
    ).flow
  }

  override suspend fun getAcceptDriverRemainingTime(): Int {
    return orderDataStore.getAcceptDriverRemainingTime()
  }

  override suspend fun getActiveOrderPollingInterval(): Int {
    return orderDataStore.getActiveOrderPollingInterval()
  }

  override suspend fun getDestinationStreetNameAndNumber(): String? {
    return localOrderDataSource.getDestinationStreetNameAndNumber()
  }

  /**
   * Example: a stored ETA 150 s ahead gives 2.5 minutes, floored to 2; an ETA already passed gives
   * a negative value, which becomes 0.
   */
  override suspend fun getDriverEta(): Int {
    val driverEtaTS = localOrderDataSource.getDriverEtaTS()
    val realDriverEtaInSeconds = realDriverEtaInSeconds(driverEtaTS)

    val inMinutes = realDriverEtaInSeconds / 60
    val etaInMinutes = if (inMinutes > 0) floor(inMinutes).toInt() else 0
    return etaInMinutes.takeIf { it >= 0 } ?: 0
  }

  override suspend fun getSyraRelPollingInterval(): Int {
    return orderDataStore.getSyraRelPollingInterval()
  }

  override suspend fun getOrder(): Order {
    // Suspends until the local source emits a non-null order, so a call made with no saved order
    // waits instead of returning.
    return localOrderDataSource.observeOrder().filterNotNull().first()
  }

  override suspend fun getOrderDateTime(): String? {
    return localOrderDataSource.getOrderDateTime()
  }

  override suspend fun getOrderDriver(): Driver? {
    return localOrderDataSource.getOrderDriver()
  }

  override suspend fun getOrderDriverId(): Int? {
    return localOrderDataSource.getOrderDriverId()
  }

  override suspend fun getOrderId(): Int? {
    return localOrderDataSource.getOrderId()
  }

  override suspend fun getOrderRemainingTime(): Int {
    return orderDataStore.getOrderRemainingTime()
  }

  override suspend fun getOrderStatus(): OrderStatus? {
    return localOrderDataSource.getOrderStatus()
  }

  override suspend fun getResendOrderData(): PlaceOrderData? {
    // Returns null if the wrapped flow completes without emitting.
    return ResendOrderDataFlow(localOrderDataSource.observeOrder()).firstOrNull()
  }

  override suspend fun isAcceptingDriver(): Boolean {
    return orderDataStore.getIsAcceptingDriver()
  }

  override suspend fun isDriverNotShow(): Boolean {
    // Example: an ETA 200 s in the past gives -200, which is below -180, so a driver who is
    // picking up the client counts as a no-show.
    return when (localOrderDataSource.getOrderStatus()) {
      // Only while the driver is picking up the client can the status count as a no-show, and only
      // once the ETA is more than DRIVER_NO_SHOW_MINUTES in the past. The minutes are converted to
      // seconds for the comparison.
      OrderStatus.Active.OnGoing.PickingUpClient ->
        realDriverEtaInSeconds(localOrderDataSource.getOrderDriverEtaTS()) < -(DRIVER_NO_SHOW_MINUTES * 60f)
      else -> false
    }
  }

  override suspend fun isOrderInForeground(): Boolean {
    return starDataStore.getOrderInForeground()
  }

  /**
   * Emits true only while the status is InProgress and emits again on each status change.
   */
  override fun isOrderInProgress(): Flow<Boolean> {
    return localOrderDataSource.observeOrderStatus().map { orderStatus ->
      orderStatus is OrderStatus.Active.OnGoing.InProgress
    }
  }

  override suspend fun isRemoteAppStateDetermined(): Boolean {
    return starDataStore.getRemoteAppStateDetermined()
  }

  override fun observeActiveOrderStatus(): Flow<OrderStatus.Active> {
    // Statuses that are not Active are dropped, so collectors never see them.
    return localOrderDataSource.observeOrderStatus().filterIsInstance(OrderStatus.Active::class.java)
  }

  /**
   * Recomputes the whole minutes left each time the stored ETA timestamp changes, using the
   * current clock, and emits 0 once the ETA has passed.
   */
  override fun observeDriverEta(): Flow<Int?> {
    return localOrderDataSource.observeOrderDriverEtaTS().transform { driverEtaTS ->
    val inMinutes = realDriverEtaInSeconds(driverEtaTS) / 60
    val etaInMinutes = if (inMinutes > 0) floor(inMinutes).toInt() else 0
    emit(etaInMinutes.takeIf { it >= 0 })
    }
  }

  override fun observeOrder(): Flow<Order?> {
    return localOrderDataSource.observeOrder().filterNotNull()
  }

  override fun observeOrderDriver(): Flow<Driver?> {
    return localOrderDataSource.observeOrderDriver()
  }

  override fun observeOrderDriverLatLng(): Flow<LatLng?> {
    return localOrderDataSource.observeOrderDriverLatLng()
  }

  override fun observeOrderPaymentPreference(): Flow<PaymentPreference?> {
    // Only non-null orders reach the payment-preference mapping.
    return ObserveOrderPaymentPreferenceFlow(localOrderDataSource.observeOrder().filterNotNull())
  }

  override fun observeRemoteAppStateDetermined(): Flow<Boolean> {
    return starDataStore.observeRemoteAppStateDetermined()
  }

  @Throws(IOException::class)
  override suspend fun placeOrder(data: PlaceOrderData) {
    try {
      orderDataStore.clearOrderRemainingTime()
      orderDataStore.clearAcceptDriverRemainingTime()
      driverRepository.clearDriversForOrder()
      val placeOrderRequest = buildPlaceOrderRequest.invoke(data)
      val order = remoteOrderDataSource.placeOrder(placeOrderRequest, data)
      // The order returned by the server is saved locally, and that gives later calls their order
      // id.
      withContext(defaultDispatcher) {
        localOrderDataSource.saveOrder(order)
      }
    } catch (exception: Exception) {
      throw appErrorHandler(exception)
    }
  }

  override suspend fun restoreOrder(order: Order) {
    localOrderDataSource.saveOrder(order)
  }

  @Throws(IOException::class)
  override suspend fun sendMessageToDriver(message: String) {
    val orderId = localOrderDataSource.getOrderId()
    // This check runs outside the try, so a missing order id raises IllegalStateException directly
    // instead of going through the error handler.
    check(orderId != null)
    try {
      remoteOrderDataSource.sendMessageToDriver(message, orderId)
    } catch (exception: Exception) {
      throw appErrorHandler(exception)
    }
  }

  override suspend fun setAcceptDriverRemainingTime(remainingTime: Int) {
    orderDataStore.setAcceptDriverRemainingTime(remainingTime)
  }

  override suspend fun setOrderInForeground(inForeground: Boolean) {
    starDataStore.setOrderInForeground(inForeground)
  }

  override suspend fun setOrderRemainingTime(remainingTime: Int) {
    orderDataStore.setOrderRemainingTime(remainingTime)
  }

  override suspend fun setRemoteAppStateDetermined(determined: Boolean) {
    starDataStore.setRemoteAppStateDetermined(determined)
  }

  override suspend fun submitOrderAbuse(description: String, abuseTypeId: Int, orderId: Int) {
    // The user id is read outside the try, but the null check is inside it, so a missing user is
    // mapped by the error handler.
    val userId = userRepository.getUserId()
    try {
      checkNotNull(userId) {
        "User id was null while trying to submit order abuse"
      }
      remoteOrderDataSource.submitOrderAbuse(description, userId, abuseTypeId, orderId)
    } catch (exception: Exception) {
      throw appErrorHandler(exception)
    }
  }

  @Throws(IOException::class)
  override suspend fun submitOrderReview(rating: Float, comment: String, starRatingReason: Int, orderId: Int) {
    try {
      remoteOrderDataSource.submitOrderReview(rating, comment, starRatingReason, orderId)
    } catch (exception: Exception) {
      throw appErrorHandler(exception)
    }
  }

  override suspend fun updateTip(tip: Tip) {
    localOrderDataSource.updateTip(tip)
  }

  /**
   * Differs from clearOrderOnlyData only in also resetting the place-order builder.
   */
  private suspend fun clearAllOrderData() {
    placeOrderDataModelBuilder.clearData()
    clearOrderOnlyData()
  }

  /**
   * Holds the shared part of every clear strategy: both countdowns and the candidate drivers.
   */
  private suspend fun clearCommonOrderData() {
    orderDataStore.clearOrderRemainingTime()
    orderDataStore.clearAcceptDriverRemainingTime()
    driverRepository.clearDriversForOrder()
  }

  /**
   * Removes the stored order and its chat messages together, so messages never outlive their
   * order.
   */
  private suspend fun clearOrderOnlyData() {
    localOrderDataSource.clearLocalOrderData()
    orderMessagesRepository.clear()
  }

  // Driver response time plus the driver's ETA and the remaining accept time, in epoch millis.
  private suspend fun computeEtaTS(orderDriverResponseTime: String?, driverInfoForOrder: DriverInfoForOrder): Long {
    // Example: with a response time parsed to T, an ETA of 5 and 30 s of remaining accept time,
    // the result is T + 300000 + 30000 ms. An unparseable response time counts as 0.
    val orderDriverResponseTimeInMillis = toMillis(orderDriverResponseTime)
    return orderDriverResponseTimeInMillis +
        (driverInfoForOrder.eta * 60 * 1000) +
        orderDataStore.getAcceptDriverRemainingTime() * 1000
  }

  /**
   * The result is positive while the ETA is still ahead and negative once it has passed, in
   * fractional seconds.
   */
  internal fun realDriverEtaInSeconds(etaInMillis: Long) =
    (etaInMillis - System.currentTimeMillis())/1000f

  /**
   * Parses with the device's default locale and time zone. A null, empty or badly formatted string
   * makes parse throw, and that yields 0.
   */
  private fun toMillis(timeString: String?): Long {
    return try {
      val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
      simpleDateFormat.parse(timeString ?: "")?.time ?: 0L
    } catch (exception: Exception) {
      0L
    }
  }

  companion object {
    /**
     * This threshold is multiplied by 60 in isDriverNotShow and compared against seconds.
     */
    const val DRIVER_NO_SHOW_MINUTES = 3
  }
}
