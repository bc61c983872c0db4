/*
 * Extends OnStandIn with a signed-in user and ways to set up data on the server. before runs the
 * parent's setup first, then registers (ignoring a duplicate), clears any local user, logs in and
 * fetches the remote user. From then on, every later call carries the session's API token.
 * acceptedRide, pastRide and addCard put data on the server over plain HTTP with that token.
 * firstPage, pastRideFromHistory, syncUntil and until wait for results the app publishes through
 * paging or on the main looper.
 */
package ro.weldanix

import android.os.Looper
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import ro.weldanix.base.domain.model.Order
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.Shadows.shadowOf
import ro.weldanix.base.repository.user.register.RegisterUserData
import ro.weldanix.base.repository.user.register.RegistrationType

/**
 * The account screens' tests: a user registered and signed in on the API stand-in, and the view
 * models as the app container builds them.
 */
class SignedInOnStandIn : OnStandIn() {
    val container: AppContainer get() = ApplicationProvider.getApplicationContext<WeldaNixApp>().container

    override fun before() {
        // The server and the API property must be in place before the repository calls below reach
        // them.
        super.before()
        runBlocking {
            val users = container.userRepository
            runCatching {
                users.registerUser(
                    RegisterUserData("ana@example.com", "secret1", "Ana", "Pop", "RO", "+40", "722123456", RegistrationType.Default, null)
                )
            }
            // Cleared before the login so that no user left from an earlier test remains.
            users.clearUser()
            users.login("ana@example.com", "secret1")
            // Fetched so the local copy of the user matches the server before the test begins.
            users.getRemoteUser()
        }
    }

    /** A cash ride placed and accepted by the stand-in's driver, then polled [polls] times (2: the driver is on his way, status 3); its id. */
    fun acceptedRide(polls: Int = 0): Int {
        val placed = post(
            "clients/place-order",
            """{"pickup":{"street_name":"Strada Lipscani","street_no":"10","town":"Bucuresti","country":"Romania","latitude":44.4316,"longitude":26.1009},"payment_method":1}""",
        )
        // Reads data.order_details.id from the answer; a missing field throws.
        val orderId = placed.getAsJsonObject("data").getAsJsonObject("order_details")["id"].asInt
        // Polled three times because the driver answers on the third poll, so an offer exists
        // before the acceptance below.
        repeat(3) { post("clients/has-drivers-for-order", """{"order_id":$orderId}""") }
        post("clients/accept-driver", """{"order_id":$orderId,"driver_id":501}""")
        // Each driver-info poll after acceptance moves the ride on by one step on the server, so
        // polls chooses how far the ride has got.
        repeat(polls) { post("clients/driver-info-for-order", """{"order_id":$orderId}""") }
        return orderId
    }

    /** A ride placed, given the stand-in's driver and then cancelled, so it is in the history; its id. */
    fun pastRide(): Int = acceptedRide().also { post("clients/cancel-order", """{"order_id":$it}""") }

    /** The first loaded page of [data], read as a list shows it (the main looper runs meanwhile). */
    fun <T : Any> firstPage(data: PagingData<T>): List<T> {
        // Events are ignored; only the presenter's items are read, through size and snapshot.
        val presenter = object : PagingDataPresenter<T>(EmptyCoroutineContext) {
            override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) = Unit
        }
        // Collected on IO so the page loads run while this thread drives the main looper in until.
        val collecting = CoroutineScope(Dispatchers.IO).launch { presenter.collectFrom(data) }
        // Waits for any item at all, so an empty history times out after 10 s instead of returning
        // an empty list.
        until { presenter.size > 0 }
        // Cancelled after the first page, so later loads cannot change the result.
        collecting.cancel()
        return presenter.snapshot().items
    }

    /** A past ride with a driver, as the order history lists it. */
    fun pastRideFromHistory(): Order {
        pastRide()
        // single() requires exactly one ride in the history and throws when there are more.
        return firstPage(runBlocking { container.orderRepository.fetchOrdersHistory().first() }).single()
    }

    /** Adds a card as the add-card web page does. */
    fun addCard() {
        // Here the token goes in the query string. Loading the page is what adds the card, so the
        // body is read and dropped.
        val connection = URL(api.baseUrl + "webview/v1/netopia-add-card?api_token=" + container.sessionManager.getApiToken())
            .openConnection() as HttpURLConnection
        // Reading the stream sends the request, and throws on an error status.
        connection.inputStream.use { it.readBytes() }
    }

    /** Posts [json] to the stand-in's [path] as the signed-in user; the answer. */
    fun post(path: String, json: String): JsonObject {
        val connection = URL(api.baseUrl + path).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        // Sends the session's token, so before must have signed in for the server to accept the
        // post.
        connection.setRequestProperty("api-token", container.sessionManager.getApiToken())
        connection.outputStream.use { it.write(json.toByteArray()) }
        // An answer that is not a JSON object throws.
        return connection.inputStream.use { JsonParser.parseString(it.readBytes().decodeToString()).asJsonObject }
    }

    /**
     * Calls the container's builder for T with an empty SavedStateHandle. A class with no entry
     * makes getValue throw.
     */
    internal inline fun <reified T : ViewModel> viewModel(): T =
        container.accountViewModels().getValue(T::class.java)(SavedStateHandle()) as T

    @Suppress("UNCHECKED_CAST")
    internal fun <F> assistedViewModel(type: Class<*>): F = container.accountAssistedFactories().getValue(type) as F

    /**
     * Waits up to 15 s for [shown], meanwhile sending the app's refresh trigger (the ride screen's, when a ride ends) once a
     * second: the main screen hands a sync's campaign or report on only while it collects, which the stand-in's answer to
     * the start's sync may come before.
     */
    fun syncUntil(compose: ComposeTestRule, shown: () -> Boolean) {
        // Starts at 0 so that the first check where shown is false sends the trigger at once.
        var sent = 0L
        compose.waitOnMainUntil(15_000) {
            if (shown()) return@waitOnMainUntil true
            if (System.currentTimeMillis() - sent >= 1_000) {
                // tryEmit does not suspend and may drop the signal, which the resend a second
                // later covers.
                container.initTriggerEventBus.tryEmit(Unit)
                sent = System.currentTimeMillis()
            }
            false
        }
    }

    /** Runs the main looper (where the view models post their results) until [done] holds. */
    fun until(done: () -> Boolean) {
        // Unlike AddressTestSupport.waitFor, this throws IllegalStateException after 10 s instead
        // of returning false.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
