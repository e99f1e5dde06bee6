/*
 * Base with empty dispose and q0 overrides; close passes this instance to ma1.a.a.
 */
package unnamed

abstract class AbstractResource : ma1 {
    override fun dispose() {}

    override fun q0(instance: Any) {}

    override fun close() {
        ma1.a.a(this)
    }
}
