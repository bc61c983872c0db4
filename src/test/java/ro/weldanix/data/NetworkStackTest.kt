package ro.weldanix.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.network.ApiServiceProvider
import app.session.SessionManager
import app.session.StarDataSessionStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ro.weldanix.base.repository.providers.BaseApiTokenProvider
import ro.weldanix.base.repository.providers.BaseLanguagePreferenceProvider
import ro.weldanix.base.repository.url.BaseUrlProvider
import ro.weldanix.networking.api.interceptor.ApiFormatInterceptor
import ro.weldanix.networking.api.interceptor.ApiTokenInterceptor
import ro.weldanix.networking.api.interceptor.LanguageInterceptor
import ro.weldanix.networking.api.request.user.LoginUserRequest
import ro.weldanix.networking.api.request.user.RegisterUserRequest
import standin.ApiStandIn

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NetworkStackTest {
    private val standIn = ApiStandIn.start()

    @After
    fun tearDown() {
        standIn.stop()
        System.clearProperty(BaseUrlProvider.API_URL_PROPERTY)
    }

    @Test
    fun `a registered user logs in against the stand-in and reads the profile back with the token`() = runBlocking {
        System.setProperty(BaseUrlProvider.API_URL_PROPERTY, standIn.baseUrl)
        val context: Context = ApplicationProvider.getApplicationContext()
        val session = SessionManager(context, context.getSharedPreferences("session", Context.MODE_PRIVATE), StarDataSessionStore(context))
        val client = ApiServiceProvider.provideApiClient(
            ApiFormatInterceptor(),
            ApiTokenInterceptor(BaseApiTokenProvider(session)),
            LanguageInterceptor(BaseLanguagePreferenceProvider(session))
        )
        val users = ApiServiceProvider.provideUserService(ApiServiceProvider.provideUserRetrofit(BaseUrlProvider(session), client))

        val registered = users.registerUser(RegisterUserRequest(
            "722123456", "ana@example.com", "secret1", "secret1", "RO", "+40", "Pop", "Ana", "1", "", "", ""
        ))
        assertTrue(registered.isSuccessful)

        val login = users.loginUser(LoginUserRequest("ana@example.com", "email", "secret1")).body()!!.data
        session.setApiToken(login.apiToken)

        val profile = users.getUser().body()!!.data
        assertEquals("ana@example.com", profile.email)
        assertEquals("Ana", profile.firstName)
    }
}
