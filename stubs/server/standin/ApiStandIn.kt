// Stand-in for the ride company's API, which can't be had here: one HTTP server on loopback with
// in-memory state, answering the endpoints that the app's Retrofit services declare, in the
// envelopes their response classes parse. It speaks JSON only and uses no app class.
package standin

import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * Start with [start]; point the app's base-URL setting at [baseUrl]. The services' bases map to
 * it as: Base = baseUrl + "api/v2/", RetryPayments and PhoneVerification = baseUrl + "api/v1/",
 * Places = baseUrl (its paths are absolute). A path is also accepted without its "api/vN" prefix.
 *
 * The token travels as the header `api-token` (the old client's convention); `Authorization:
 * Bearer <token>` and the query parameter `api_token` (web views) are read too.
 */
class ApiStandIn private constructor(private val server: HttpServer, private val state: StandInState) {

    /** Root URL of the server, e.g. "http://127.0.0.1:40123/". */
    val baseUrl: String = "http://127.0.0.1:${server.address.port}/"

    /** The last SMS code the server issued (registration, phone update or resend). */
    val lastSmsCode: String? get() = synchronized(state) { state.lastSmsCode }

    /** Bodies received at one path (relative to the base, e.g. "clients/submit-feedback"), oldest first. */
    fun requests(path: String): List<String> = synchronized(state) { state.received[path]?.toList() ?: emptyList() }

    /** Sets the accounts' balance, e.g. a negative one that blocks new orders. */
    fun setBalance(value: Double) = synchronized(state) { state.balance = value }

    /** Sets a campaign, the page at [url], that init then hands out: the app opens it at its start. */
    fun setCampaign(url: String, mandatory: Boolean) = synchronized(state) { state.setCampaign(url, mandatory) }

    fun stop() {
        server.stop(0)
    }

    private fun handle(exchange: HttpExchange) {
        val reply = try {
            val rawPath = exchange.requestURI.rawPath
            val path = rawPath.removePrefix("/").let { p ->
                when {
                    p.startsWith("api/v2/") -> p.removePrefix("api/v2/")
                    p.startsWith("api/v1/") -> p.removePrefix("api/v1/")
                    else -> p
                }
            }.split('/').joinToString("/") { URLDecoder.decode(it, "UTF-8") }
            val query = parseQuery(exchange.requestURI.rawQuery)
            val bodyText = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            val body = bodyText.takeIf { it.isNotBlank() }
                ?.let { runCatching { JsonParser.parseString(it) }.getOrNull() }
                ?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val token = exchange.requestHeaders.getFirst("api-token")
                ?: exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()
                ?: query["api_token"]
            synchronized(state) {
                state.received.getOrPut(path) { mutableListOf() }.add(bodyText)
                state.dispatch(exchange.requestMethod.uppercase(), path, query, body, token)
            }
        } catch (t: Throwable) {
            Reply(500, mapOf("status" to false, "errors" to "error.http_status", "human_message" to listOf(t.toString())))
        }
        val bytes = (reply.text ?: gson.toJson(reply.json)).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", if (reply.text != null) "text/html; charset=utf-8" else "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        internal val gson = GsonBuilder().serializeNulls().create()

        @JvmStatic
        fun start(): ApiStandIn {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val standIn = ApiStandIn(server, StandInState(Places.load()))
            server.createContext("/") { exchange -> standIn.handle(exchange) }
            server.start()
            return standIn
        }

        private fun parseQuery(raw: String?): Map<String, String> =
            raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate { pair ->
                val key = pair.substringBefore('=')
                val value = if (pair.contains('=')) pair.substringAfter('=') else ""
                URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
            }
    }
}

/** One answer: JSON (serialised with nulls kept) or, for the web views, a small HTML page. */
internal class Reply(val code: Int, val json: Any?, val text: String? = null)
