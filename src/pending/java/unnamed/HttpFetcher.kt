package unnamed

import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.toJavaDuration

object HttpFetcher {
    val client = ll0.b { c(true) }

    private fun ae0.installPlugins() {
        i(ap.c) {
            // Builds a Json configuration without registering it with the plugin
            ll0.b { c(true); d(true); e(true) }
        }

        i(vr0.e) {
            // When isLogging is set, the silent logger is used, so log output is dropped;
            // otherwise messages go to ur0.a(pr0.a_3).
            h(if (LanguageConfig.instance.isLogging) SilentLogger else ur0.a(pr0.a_3))
            g(hr0.ALL)
            // Only the header equal to oe0.a.e() passes this filter.
            f { header -> header == oe0.a.e() }
        }
    }

    // Logger that drops every message
    object SilentLogger : pr0 { override fun a(message: String) {} }

    fun createClient(timeout: Duration = 1.minutes) = je0.a(sa1.a) {
        installPlugins()
        b {
            h(
                ua1.a()
                    .c(timeout.toJavaDuration())
                    .a()
            )
        }
    }

    /**
     * Each call builds and closes its own client; any exception is printed and turns into a null
     * result.
     */
    suspend fun fetchBody(url: String): String? {
        val client = createClient()
        val body = try {
            val request = ff0()
            hf0.c(request, url)
            request.n(we0.b.b())
            of0.b(sf0(request, client).c())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Runs on both success and failure, since the catch returns null rather than rethrowing.
        client.close()
        return body
    }
}
