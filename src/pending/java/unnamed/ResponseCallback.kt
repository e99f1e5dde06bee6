/*
 * Wraps an lf0 origin and replaces its body. Status, headers, cookies and version are read once
 * from origin at construction. b() returns the given bytes wrapped by de.a, and a0() returns the
 * supplied call.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ResponseCallback(
    private val call: k52,
    body: ByteArray,
    origin: lf0
) : lf0() {
    private val job: el = nk0.b(null, 1, null)

    /**
     * Combines origin's context with job; where keys match, job's elements override origin's.
     */
    override val coroutineContext: CoroutineContext = origin.coroutineContext + job

    private val requestHeaders: tf0 = origin.f()

    private val responseStatus: bf0 = origin.g()

    private val responseHeaders: ib0 = origin.d()

    private val responseCookies: ib0 = origin.e()

    private val responseBody: je = de.a(body)

    private val responseVersion: cd0 = origin.a()

    override fun a(): cd0 = responseVersion

    override fun b(): je = responseBody

    override fun d(): ib0 = responseHeaders

    override fun e(): ib0 = responseCookies

    override fun f(): tf0 = requestHeaders

    override fun g(): bf0 = responseStatus

    override fun a0(): k52 = call
}
