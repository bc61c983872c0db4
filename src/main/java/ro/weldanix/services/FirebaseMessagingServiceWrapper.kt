/*
 * Handles Firebase push traffic on background coroutines. A refreshed token is saved to the
 * session store, and the device info is then synced. An incoming message is shown as an order
 * notification only when no order is in the foreground; it is first parsed by the message helper,
 * and parse failures are reported to analytics and dropped. All work runs in one supervisor scope,
 * which is cancelled when the service is destroyed.
 */
package ro.weldanix.services

import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import app.session.StarDataSessionStore
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.core.NotificationHelper
import ro.weldanix.R
import ro.weldanix.analytics.api.AnalyticsGateway
import ro.weldanix.analytics.api.events.fiebase_messaging_events.FCMMessageHelperError
import ro.weldanix.base.domain.model.CSMMessage
import ro.weldanix.base.domain.model.DriverFound
import ro.weldanix.base.domain.model.MessageFromDriver
import ro.weldanix.base.helpers.FCMMessageHelper
import ro.weldanix.base.repository.deviceinfo.DeviceInfoRepository
import ro.weldanix.base.repository.order.OrderRepository

@AndroidEntryPoint
class FirebaseMessagingServiceWrapper : FirebaseMessagingServiceBase(), CoroutineScope {

    @Inject
    lateinit var starDataStore: StarDataSessionStore

    @Inject
    lateinit var fcmMessageHelper: FCMMessageHelper

    @Inject
    lateinit var orderRepository: OrderRepository

    @Inject
    lateinit var deviceInfoRepository: DeviceInfoRepository

    @Inject
    lateinit var analyticsGateway: AnalyticsGateway

    /**
     * The SupervisorJob keeps one failed launch from cancelling the scope or the other coroutines;
     * Default moves the work off the main thread.
     */
    private val supervisorContext = SupervisorJob() + Dispatchers.Default

    override val coroutineContext: CoroutineContext
        get() = supervisorContext

    override fun onNewToken(token: String) {
        sendTokenToServer(token)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        launch {
            val isInForeground = orderRepository.isOrderInForeground()
            // When an order is in the foreground the message is skipped entirely, with no
            // notification.
            if (!isInForeground) {
                val messageText = try {
                    fcmMessageHelper(message.data)
                } catch (throwable: Throwable) {
                    analyticsGateway.post(FCMMessageHelperError(throwable))
                    null
                }

                messageText?.let {
                    // A driver-found message uses a local string resource instead of the payload
                    // body; the other two types show their body.
                    val fcmMessage = when (it.type) {
                        DriverFound -> getString(R.string.driver_found_message)
                        MessageFromDriver -> it.body
                        CSMMessage -> it.body
                    }
                    showMessage(fcmMessage!!)
                }
            }
        }
    }

    private fun sendTokenToServer(token: String) {
        launch {
            // Failures from either step are swallowed; the sync runs only after the token has been
            // stored without throwing.
            runCatching {
                starDataStore.setFcmToken(token)
                deviceInfoRepository.syncDeviceInfo()
            }
        }
    }

    private fun showMessage(text: String) {
        NotificationHelper.showOrderNotification(
            this,
            null,
            text,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling after super stops any pending message handling or token sync still running.
        cancel()
    }
}
