/*
 * Tests the data layer on a plain Application, building each part by hand. Error mapping feeds
 * Retrofit HttpExceptions and an IOException to a ThrowableErrorMapper and compares the AppError
 * returned. It also checks the event sent to the invalid-session listener. Persistence writes
 * through one database or session instance and reads back through a new one.
 */
package ro.weldanix.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.session.SessionManager
import app.session.StarDataSessionStore
import java.io.IOException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Response
import ro.weldanix.base.event_bus.InvalidSessionListenerImpl
import ro.weldanix.error_handling.AppError
import ro.weldanix.error_handling.AppErrorTransformer
import ro.weldanix.error_handling.JsonApiErrorParser
import ro.weldanix.error_handling.LocalErrorTransformer
import ro.weldanix.error_handling.NetworkErrorMapper
import ro.weldanix.error_handling.ThrowableErrorMapper
import ro.weldanix.persistance.db.DatabaseCreator
import ro.weldanix.persistance.db.entity.User

/**
 * Robolectric creates a plain Application instead of the app's own class, so no container exists
 * and every dependency is built in the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataLayerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Builds a mapper the tests call as a function from Throwable to AppError. One
     * AppErrorTransformer is shared by the JSON parser and the local transformer, and only the
     * parser gets the listener.
     */
    private fun errorHandler(listener: InvalidSessionListenerImpl): ThrowableErrorMapper {
        val transformer = AppErrorTransformer()
        return ThrowableErrorMapper(
            JsonApiErrorParser(transformer, listener),
            NetworkErrorMapper(),
            LocalErrorTransformer(transformer)
        )
    }

    /**
     * Wraps a Retrofit error response with the given status and a JSON body; Response.error
     * rejects codes below 400, so only error statuses can be built.
     */
    private fun httpError(code: Int, body: String) = HttpException(
        Response.error<Any>(code, body.toResponseBody("application/json".toMediaType()))
    )

    @Test
    fun `an HTTP 401 with the invalid-session error ends the session`() = runBlocking {
        val listener = InvalidSessionListenerImpl()
        // UNDISPATCHED runs the coroutine at once up to its first suspension, so it is already
        // collecting events when the error is mapped. A dispatched start could miss an event that
        // the flow does not replay.
        val invalidated = async(start = CoroutineStart.UNDISPATCHED) { listener.events.first() }

        val error = errorHandler(listener)(httpError(401, """{"errors":"messages.error.key_invalid_session"}"""))

        assertEquals(AppError.InvalidSession, error)
        // Awaits the first event, which is Unit; there is no timeout, so the test would hang if no
        // event arrived.
        assertEquals(Unit, invalidated.await())
    }

    @Test
    fun `an error body becomes the AppError the screens show`() = runBlocking {
        val handler = errorHandler(InvalidSessionListenerImpl())

        assertEquals(AppError.InvalidPassword, handler(httpError(400, """{"errors":["messages.error_key_invalid_login"]}""")))
        assertEquals(AppError.InvalidRequest("Bad input"), handler(httpError(422, """{"errors":"messages.error.key_invalid_request","human_message":"Bad input"}""")))
        assertEquals(AppError.NetworkError, handler(IOException("offline")))
        assertTrue(handler(httpError(400, "not json")) is AppError.Unspecified)
    }

    @Test
    fun `a user written through UserDao reads back after a restart of the database`() = runBlocking {
        val user = User(
            userId = 7, firstName = "Ana", lastName = "Pop", email = "ana@example.com", password = "",
            phoneNumber = "722123456", phoneAreaCode = "+40", countryCode = "RO", profilePictureUrl = "",
            deviceRegId = "", status = 1, rides = 3, points = 0, idDts = "", favoriteDriversNumber = 0,
            blockedDriversNumber = 0
        )
        val first = DatabaseCreator(context).weldaNixDatabase
        first.userDao().insert(user)
        // The first instance is closed before the second opens, so the read below goes through a
        // new database rather than the first one's state.
        first.close()

        val second = DatabaseCreator(context).weldaNixDatabase
        assertEquals(user, second.userDao().getUser())
        second.close()
    }

    @Test
    fun `the session store keeps the token and the language across a new instance`() = runBlocking {
        val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)
        SessionManager(context, preferences, StarDataSessionStore(context)).apply {
            setApiToken("token-1")
            setLanguageCode("en")
        }
        StarDataSessionStore(context).setLanguageCode("en")

        val again = SessionManager(context, context.getSharedPreferences("session", Context.MODE_PRIVATE), StarDataSessionStore(context))
        assertEquals("token-1", again.getApiToken())
        assertEquals("en", again.getLanguageCode())
        assertEquals("en", StarDataSessionStore(context).getLanguageCode())
    }
}
