// Stand-in for Facebook's sign-in service, which can't be had here: the Graph API that the Facebook
// SDK asks after its login dialog. It answers "me" with one Facebook user whose id the API
// stand-in can know (clients/login-fb-user matches it), and any other Graph path with an empty
// object. The SDK's https requests to graph.facebook.com are routed to it over loopback.
package standin

import com.sun.net.httpserver.HttpServer
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.InetSocketAddress
import java.net.URL
import java.net.URLConnection
import java.net.URLStreamHandler
import java.net.UnknownHostException

class FacebookStandIn private constructor(private val server: HttpServer, val userId: String) {

    /** The access token the login dialog hands back for this user. */
    val accessToken = "fb-token-$userId"

    /** Graph paths asked, oldest first (e.g. "/v16.0/me"). */
    val requests: MutableList<String> = mutableListOf()

    fun stop() {
        System.clearProperty(PROPERTY)
        server.stop(0)
    }

    companion object {
        private const val PROPERTY = "weldanix.facebook.graph.url"

        fun start(userId: String = "1020304050"): FacebookStandIn {
            val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            val standIn = FacebookStandIn(server, userId)
            server.createContext("/") { exchange ->
                val path = exchange.requestURI.rawPath
                synchronized(standIn.requests) { standIn.requests += path }
                // The access token and any fields parameter are ignored: Graph would answer /me
                // for the token's own user with only the fields asked (id and name by default) and
                // refuse a bad token, while here every caller gets these four.
                val json = if (path.endsWith("/me")) {
                    """{"id":"$userId","first_name":"Ana","last_name":"Pop","email":"ana.fb@example.com"}"""
                } else {
                    "{}"
                }
                val bytes = json.toByteArray()
                exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
                exchange.sendResponseHeaders(200, bytes.size.toLong())
                exchange.responseBody.use { it.write(bytes) }
            }
            server.start()
            System.setProperty(PROPERTY, "http://127.0.0.1:${server.address.port}")
            // Once a JVM; the handler reads the property, so later stand-ins reuse it.
            runCatching { URL.setURLStreamHandlerFactory { protocol -> if (protocol == "https") GraphRoute else null } }
            return standIn
        }
    }

    /** https: graph.facebook.com goes to the running stand-in; other hosts are unreachable, as offline. */
    private object GraphRoute : URLStreamHandler() {
        override fun openConnection(url: URL): URLConnection {
            val target = System.getProperty(PROPERTY)
            if (url.host != "graph.facebook.com" || target == null) throw UnknownHostException(url.host)
            return Unchunked(URL(target + url.file).openConnection() as HttpURLConnection)
        }
    }

    /**
     * The SDK sets chunked streaming on every Graph connection, which Android's https client takes
     * for a GET too, but the JDK's http client then insists on writing a body; the stand-in needs no
     * chunking, so that one call is dropped and the rest goes to the real connection.
     */
    private class Unchunked(private val c: HttpURLConnection) : HttpURLConnection(c.url) {
        override fun setChunkedStreamingMode(chunklen: Int) = Unit
        override fun connect() = c.connect()
        override fun disconnect() = c.disconnect()
        override fun usingProxy() = c.usingProxy()
        override fun setRequestProperty(key: String, value: String?) = c.setRequestProperty(key, value)
        override fun addRequestProperty(key: String, value: String?) = c.addRequestProperty(key, value)
        override fun getRequestProperty(key: String): String? = c.getRequestProperty(key)
        override fun setRequestMethod(method: String) = c.setRequestMethod(method)
        override fun getRequestMethod(): String = c.requestMethod
        override fun setConnectTimeout(timeout: Int) { c.connectTimeout = timeout }
        override fun setReadTimeout(timeout: Int) { c.readTimeout = timeout }
        override fun setDoOutput(dooutput: Boolean) { c.doOutput = dooutput }
        override fun getDoOutput(): Boolean = c.doOutput
        override fun setUseCaches(usecaches: Boolean) { c.useCaches = usecaches }
        override fun getOutputStream(): OutputStream = c.outputStream
        override fun getInputStream(): InputStream = c.inputStream
        override fun getErrorStream(): InputStream? = c.errorStream
        override fun getResponseCode(): Int = c.responseCode
        override fun getResponseMessage(): String? = c.responseMessage
        override fun getContentType(): String? = c.contentType
        override fun getHeaderField(name: String?): String? = c.getHeaderField(name)
        override fun getHeaderFields(): Map<String, List<String>> = c.headerFields
    }
}
