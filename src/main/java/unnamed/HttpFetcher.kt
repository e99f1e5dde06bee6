/*
 * Supplies a Json instance that ignores unknown keys, and builds Ktor HTTP clients with a request
 * timeout and an optional host redirect taken from a system property. createClient installs
 * HostOverride and then HttpTimeout. fetchBody makes a fresh client for each call, GETs the URL as
 * text, and closes the client afterward.
 */
package unnamed

import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.client.statement.bodyAsText
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import kotlinx.serialization.json.Json
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes

object HttpFetcher {
    /**
     * getJson returns this same instance. Keys absent from the target type are skipped rather than
     * failing decoding.
     */
    val client = Json { ignoreUnknownKeys = true }

    fun getJson() = client

    /**
     * When the system property `http.host.override` holds a base address (e.g.
     * `http://127.0.0.1:8089`), every request keeps its path but goes to that scheme, host and port.
     */
    private val HostOverride = createClientPlugin("HostOverride") {
        // If the property is unset, the plugin returns before registering onRequest, so requests
        // pass through unchanged.
        val target = System.getProperty("http.host.override")?.let(::Url) ?: return@createClientPlugin
        onRequest { request, _ ->
            request.url.protocol = target.protocol
            request.url.host = target.host
            request.url.port = target.port
        }
    }

    private fun HttpClientConfig<*>.installPlugins() {
        install(HostOverride)
    }

    /**
     * Each call builds a new client. The default of 1 minute gives requestTimeoutMillis = 60000.
     */
    fun createClient(timeout: Duration = 1.minutes) = HttpClient {
        installPlugins()
        install(HttpTimeout) {
            requestTimeoutMillis = timeout.inWholeMilliseconds
        }
    }

    suspend fun fetchBody(url: String): String? {
        val client = createClient()
        // Any exception while sending or reading the body is printed and turned into null, so the
        // client is still closed below.
        val body = try {
            val request = HttpRequestBuilder()
            request.url(url)
            request.method = HttpMethod.Get
            // With Ktor's default expectSuccess off, a non-success status still yields its body
            // text rather than null.
            HttpStatement(request, client).execute().bodyAsText()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        client.close()
        return body
    }
}
