/*
 * Applies the block to a fresh DslScope, then wraps it in DslImpl.
 */
package unnamed

object DslBuilder : DslFactory {
	override fun build(block: DslScope.() -> Unit): DslResult =
		DslImpl.DEFAULTS.let { defaults -> DslImpl(DslScope().apply(block)) }
}
