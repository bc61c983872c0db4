/*
 * Starts SplashActivity under Robolectric, with ApiStandIn as the API, and checks which activity
 * it opens next. With no account it must open AuthenticationActivity. With a user logged in on
 * ApiStandIn and both location permissions granted, it must open MainActivity.
 */
package ro.weldanix.ui.splash

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import ro.weldanix.AppProviders
import ro.weldanix.WeldaNixApp
import ro.weldanix.base.repository.url.BaseUrlProvider
import ro.weldanix.base.repository.user.register.RegisterUserData
import ro.weldanix.base.repository.user.register.RegistrationType
import ro.weldanix.ui.authentication_options.AuthenticationActivity
import ro.weldanix.ui.main.MainActivity
import standin.ApiStandIn

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private lateinit var api: ApiStandIn
    private val app get() = ApplicationProvider.getApplicationContext<WeldaNixApp>()

    @Before fun startApi() {
        api = ApiStandIn.start()
        System.setProperty(BaseUrlProvider.API_URL_PROPERTY, api.baseUrl)
        AppProviders.facebook()
    }

    @After fun stopApi() = api.stop()

    /**
     * Returns the class name of the first activity the splash starts, or null if none starts. It
     * idles the main looper and sleeps 25 ms for up to 200 rounds. The return inside repeat leaves
     * the whole function, since repeat is inline.
     */
    private fun activityAfterSplash(): String? {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        repeat(200) {
            ShadowLooper.idleMainLooper()
            // nextStartedActivity removes the intent it returns, so each started activity is seen
            // once.
            shadowOf(app).nextStartedActivity?.let { return it.component?.className }
            Thread.sleep(25)
        }
        return null
    }

    @Test
    fun `a new user lands on the authentication options`() {
        assertEquals(AuthenticationActivity::class.java.name, activityAfterSplash())
    }

    @Test
    fun `a user signed in on the stand-in with location granted lands on the main screen`() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        runBlocking {
            val users = app.container.userRepository
            // Registering asks for the SMS code; the account exists on the stand-in all the same.
            runCatching {
                users.registerUser(
                    RegisterUserData("ana@example.com", "secret1", "Ana", "Pop", "RO", "+40", "722123456", RegistrationType.Default, null)
                )
            }
            // The session is cleared and then made again by login, so the splash sees a login
            // session rather than whatever registration left.
            users.clearUser()
            users.login("ana@example.com", "secret1")
        }
        assertEquals(MainActivity::class.java.name, activityAfterSplash())
    }
}
