/*
 * Runs the container's userRepository against ApiStandIn through one successful login and one
 * refused login. Each test first registers an account and expects registration to end in
 * AppError.SmsCodeVerificationRequired. It then calls clearUser, so the checks that follow see
 * only what login does. A right password must leave an authenticated user with the registered
 * email. A wrong one must throw an AppError and leave no session and no local user.
 */
package ro.weldanix.base.repository.user

import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ro.weldanix.WeldaNixApp
import ro.weldanix.base.repository.user.register.RegistrationType
import ro.weldanix.base.repository.url.BaseUrlProvider
import ro.weldanix.base.repository.user.register.RegisterUserData
import ro.weldanix.error_handling.AppError
import standin.ApiStandIn

/** The user's session through the app's own repository, against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class UserRepositoryTest {
    private lateinit var api: ApiStandIn
    /**
     * This is a getter, not a stored value, so each access reads the container of the application
     * Robolectric created for the current test.
     */
    private val container get() = ApplicationProvider.getApplicationContext<WeldaNixApp>().container

    @Before fun startApi() {
        api = ApiStandIn.start()
        System.setProperty(BaseUrlProvider.API_URL_PROPERTY, api.baseUrl)
    }

    @After fun stopApi() = api.stop()

    /** Registration asks for the SMS code it sent before the account can be used. */
    private suspend fun register(email: String) {
        // runCatching turns the thrown error into a value; if registerUser returns normally, the
        // error is null and the assertion below fails.
        val error = runCatching {
            container.userRepository.registerUser(
                RegisterUserData(email, "secret1", "Ana", "Pop", "RO", "+40", "722123456", RegistrationType.Default, null)
            )
        }.exceptionOrNull()
        assertEquals(AppError.SmsCodeVerificationRequired, error)
    }

    @Test
    fun `a registered user logs in and reads the profile back`() = runBlocking {
        val users = container.userRepository
        register("ana@example.com")
        users.clearUser()
        assertFalse(users.userAuthenticated())

        users.login("ana@example.com", "secret1")
        users.getRemoteUser()

        assertTrue(users.userAuthenticated())
        assertEquals("ana@example.com", users.getUserEmail())
    }

    @Test
    fun `a wrong password is refused and leaves no session`() = runBlocking {
        val users = container.userRepository
        register("ion@example.com")
        users.clearUser()

        val error = runCatching { users.login("ion@example.com", "wrong") }.exceptionOrNull()

        assertTrue("$error", error is AppError)
        assertFalse(users.userAuthenticated())
        assertNull(users.getLocalUser())
    }
}
