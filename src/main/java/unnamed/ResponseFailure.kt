/*
 * Pairs a ktor HTTP response with the throwable raised while handling it.
 */
package unnamed

import io.ktor.client.statement.HttpResponse

public class ResponseFailure(
    val response: HttpResponse,
    val cause: Throwable
)
