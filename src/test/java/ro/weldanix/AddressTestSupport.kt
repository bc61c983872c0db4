/*
 * Helpers for the address screens' tests. startSignedIn must run first: it starts ApiStandIn,
 * points the app's API property at it and signs a user in. After that, viewModel and factory build
 * objects from the container's maps, which are keyed by class. record, waitFor and await wait for
 * results that are published on the main looper or shown on screen. openSearch and screenViewModel
 * reach into a running MainActivity, to follow the search it starts and to find the view models
 * its screens hold.
 */
package ro.weldanix

import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ActivityScenario
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import ro.weldanix.base.repository.url.BaseUrlProvider
import ro.weldanix.base.repository.user.register.RegisterUserData
import ro.weldanix.base.repository.user.register.RegistrationType
import ro.weldanix.ui.main.MainActivity
import ro.weldanix.ui.search.SearchActivity
import standin.ApiStandIn

/** The address screens' tests: a signed-in user on the API stand-in, and the container's view models. */
object AddressTestSupport {
    /**
     * Read from the application on every access rather than cached, so each test sees the
     * container of its own application.
     */
    val container: AppContainer get() = ApplicationProvider.getApplicationContext<WeldaNixApp>().container

    fun startSignedIn(): ApiStandIn = runBlocking {
        val api = ApiStandIn.start()
        System.setProperty(BaseUrlProvider.API_URL_PROPERTY, api.baseUrl)
        // Registration fails when the user already exists. The failure is ignored so the login
        // below works either way.
        runCatching {
            container.userRepository.registerUser(
                RegisterUserData("ana@example.com", "secret1", "Ana", "Pop", "RO", "+40", "722123456", RegistrationType.Default, null)
            )
        }
        container.userRepository.login("ana@example.com", "secret1")
        api
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> viewModel(type: Class<T>): T = container.addressViewModels().getValue(type)(SavedStateHandle()) as T

    @Suppress("UNCHECKED_CAST")
    fun <F> factory(type: Class<*>): F = container.addressAssistedFactories().getValue(type) as F

    /** Collects a view model's one-off outputs from now on. */
    fun <T> record(flow: Flow<T>): Pair<MutableList<T>, Job> {
        val seen = mutableListOf<T>()
        // Unconfined runs the collector on the calling thread until its first suspension, so
        // values emitted after record returns are captured. The synchronized block guards the list
        // against emissions from other threads. Cancel the returned job to stop collecting.
        val job = CoroutineScope(Dispatchers.Unconfined).launch { flow.collect { synchronized(seen) { seen += it } } }
        return seen to job
    }

    /** Runs the main looper (where the view models publish) until the condition holds, for up to 5 s. */
    fun waitFor(condition: () -> Boolean): Boolean {
        // 250 rounds of a 20 ms sleep give the 5 s bound. On timeout it returns false rather than
        // throwing, so the caller must check the result.
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(20)
        }
        return false
    }

    /** Waits until a node matching [matcher] is on screen. */
    fun ComposeTestRule.await(matcher: SemanticsMatcher, unmerged: Boolean = false) =
        waitUntil(20_000) { onAllNodes(matcher, unmerged).fetchSemanticsNodes().isNotEmpty() }

    /** Clicks the where-to box of the main screen; returns the search it starts for a result, launched, and its intent. */
    fun AndroidComposeTestRule<*, MainActivity>.openSearch(): Pair<ActivityScenario<SearchActivity>, Intent> {
        val whereTo = hasClickAction() and hasAnyAncestor(hasTestTag("WhereTo.ScreenContainer"))
        await(whereTo)
        // Clicks the second clickable node inside the container; the first match is passed over.
        onAllNodes(whereTo)[1].performClick()
        // The search starts once the screen has handled the click; a location permission request may come first.
        var started: Intent? = null
        waitOnMainUntil(10_000) {
            // Drains every activity started for a result so far and keeps the first one aimed at
            // SearchActivity. Others, such as a permission request, are consumed and dropped.
            started = generateSequence { shadowOf(activity).nextStartedActivityForResult }.map { it.intent }
                .firstOrNull { it.component?.className == SearchActivity::class.java.name }
            started != null
        }
        val search = started!!
        // Robolectric does not start the activity by itself, so the test launches it with the
        // captured intent.
        return ActivityScenario.launchActivityForResult<SearchActivity>(search) to search
    }

    /** The view model of [type] that a screen of this activity (or of its navigation entries) holds. */
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> ComponentActivity.screenViewModel(type: Class<T>): T {
        fun ViewModelStore.all(): List<ViewModel> = keys().mapNotNull { get(it) }
        val inActivity = viewModelStore.all()
        // Navigation keeps each entry's view models in stores held by this view model, in a field
        // read by reflection below. Without navigation, the list of entries is empty.
        val navigation = inActivity.firstOrNull { it.javaClass.name == "androidx.navigation.NavControllerViewModel" }
        val entries = navigation?.let { nav ->
            (nav.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(nav) as Map<String, ViewModelStore>)
                .values.flatMap { it.all() }
        }.orEmpty()
        // The activity's own view models come first, so a match inside a navigation entry is
        // preferred over one held by the activity. last() throws when nothing matches.
        return (inActivity + entries).filterIsInstance(type).last()
    }
}
