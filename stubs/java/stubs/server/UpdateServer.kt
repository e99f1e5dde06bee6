// Stand-in for the maker's update server, which can't be had: a JDK HttpServer on 127.0.0.1 that serves
// /releases/changelog.txt and /assets/Data/Info.json. install() sets the system property
// "http.host.override" that the app's HTTP client (HttpFetcher) reads when it is built, so the app's own
// addresses reach this server unchanged. Stopping it leaves the app's requests failing, as offline.
package stubs.server

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress

class UpdateServer(
    var changelog: String = "v2.4.1\n- Changelog served by the stand-in update server\n",
    var minVersion: Int = 241,
    var versionCode: Int = 241
) : AutoCloseable {

    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    init {
        server.createContext("/releases/changelog.txt") { reply(it, "text/plain", changelog) }
        server.createContext("/assets/Data/Info.json") { reply(it, "application/json", infoJson()) }
        server.start()
    }

    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}"

    fun infoJson() = """{"limits":{"minVersion":$minVersion},"update":{"versionCode":$versionCode,""" +
        """"title":"Version $versionCode","message":"Served by the stand-in update server","size":"SMALL"}}"""

    fun install(): UpdateServer = apply { System.setProperty(PROPERTY, baseUrl) }

    override fun close() {
        server.stop(0)
    }

    private fun reply(exchange: HttpExchange, type: String, body: String) {
        val bytes = body.toByteArray()
        exchange.responseHeaders.add("Content-Type", "$type; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    companion object {
        const val PROPERTY = "http.host.override"
    }
}
