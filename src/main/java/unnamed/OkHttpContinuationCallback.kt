/*
 * Connects OkHttp's asynchronous Callback to a suspended coroutine. A response resumes the
 * continuation with that response, and an I/O failure resumes it with the error wrapped together
 * with the request data.
 */
package unnamed

import io.ktor.client.request.HttpRequestData
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import okhttp3.Response

class OkHttpContinuationCallback(
    @JvmField val requestData: HttpRequestData,
    @JvmField val continuation: CancellableContinuation<Response>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // Once the continuation is cancelled, the coroutine no longer waits, so nothing is
        // resumed.
        if (continuation.isCancelled) return
        continuation.resumeWithException(NetworkFailures.wrap(requestData, e))
    }

    override fun onResponse(call: Call, response: Response) {
        if (call.isCanceled()) return
        continuation.resume(response)
    }
}
