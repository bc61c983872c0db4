/*
 * Sends push events straight to FirebaseMessagingServiceWrapper, with ApiStandIn as the API, and
 * waits for their effects. A new token given to a logged-in user must appear in a request the API
 * records on init/set-device-info. A driver-found message must post no notification while the
 * session store says the order is in the foreground. Once the store says otherwise, it must post
 * exactly one notification carrying R.string.driver_found_message.
 */
package ro.weldanix.services

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ro.weldanix.R
import ro.weldanix.WeldaNixApp
import ro.weldanix.base.repository.url.BaseUrlProvider
import ro.weldanix.base.repository.user.register.RegisterUserData
import ro.weldanix.base.repository.user.register.RegistrationType
import standin.ApiStandIn

/** Push messages and push tokens through the app's push service, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class FirebaseMessagingServiceWrapperTest {
    private lateinit var api: ApiStandIn
    private val app get() = ApplicationProvider.getApplicationContext<WeldaNixApp>()

    @Before fun startApi() {
        api = ApiStandIn.start()
        System.setProperty(BaseUrlProvider.API_URL_PROPERTY, api.baseUrl)
    }

    @After fun stopApi() = api.stop()

    /**
     * Runs the service through onCreate; each call builds a new instance.
     */
    private fun service() = Robolectric.buildService(FirebaseMessagingServiceWrapper::class.java).create().get()

    /**
     * Polls for up to ten seconds, idling the main looper every 50 ms so work posted there runs.
     * The condition is tested once more at the end, so a timeout fails the test.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        assertTrue(condition())
    }

    private fun driverFound() = RemoteMessage(Bundle().apply {
        putString("data", """{"message_type":"9","order_id":"12"}""")
    })

    @Test
    fun `a new push token reaches the API's device info`() = runBlocking {
        val users = app.container.userRepository
        // Registration's result or error is ignored; only the login after it must succeed.
        runCatching {
            users.registerUser(RegisterUserData("ion@example.com", "secret1", "Ion", "Pop", "RO", "+40", "722000111", RegistrationType.Default, null))
        }
        users.login("ion@example.com", "secret1")

        service().onNewToken("push-token-1")

        waitUntil { api.requests("init/set-device-info").any { "push-token-1" in it } }
    }

    @Test
    fun `a driver-found push posts the order notification, none while the order screen is in front`() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        runBlocking { app.container.starDataSessionStore.setOrderInForeground(true) }
        service().onMessageReceived(driverFound())
        // Absence cannot be waited for, so the service gets a fixed second before the count is
        // checked.
        Thread.sleep(1_000)
        assertEquals(0, notifications.allNotifications.size)

        runBlocking { app.container.starDataSessionStore.setOrderInForeground(false) }
        service().onMessageReceived(driverFound())
        waitUntil { notifications.allNotifications.isNotEmpty() }
        // single fails unless exactly one notification exists, so a notification posted late for
        // the first message also fails the test.
        val text = notifications.allNotifications.single().extras.getCharSequence(Notification.EXTRA_TEXT)
        assertEquals(app.getString(R.string.driver_found_message), text.toString())
    }
}
