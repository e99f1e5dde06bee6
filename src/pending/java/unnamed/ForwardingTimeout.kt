/*
 * Passes each overridden Timeout member straight through to a delegate that can be replaced later.
 * A wrapper can therefore keep its identity while the timeout it uses changes.
 */
package unnamed

import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

open class ForwardingTimeout(delegate: Timeout) : Timeout() {

    var delegate: Timeout = delegate
        private set

    override fun a() = delegate.a()
    override fun b(): Timeout = delegate.b()
    override fun c() = delegate.c()
    override fun d(value: Long) = delegate.d(value)
    override fun e() = delegate.e()

    @Throws(InterruptedIOException::class)
    override fun f() {
        delegate.f()
    }

    override fun g(value: Long, unit: TimeUnit) = delegate.g(value, unit)
    override fun h() = delegate.h()

    /**
     * Returns this so the swap can be chained; later calls reach the new delegate.
     */
    fun replaceDelegate(delegate: Timeout) : ForwardingTimeout{
        this.delegate = delegate
        return this
    }
}
