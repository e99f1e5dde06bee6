/*
 * Wraps a Flow in an EqualityFlow with a transform and an equality function. A flow that already
 * carries those exact functions is reused, and SettingFlow passes through unchanged.
 */
package unnamed

private val identityFunction: (Any?) -> Any? = { it }
private val equalsFunction: (Any?, Any?) -> Boolean = { lhs, rhs -> lhs == rhs }

fun ensureWrapped(flow: Flow): Flow =
    when (flow) {
        is SettingFlow -> flow
        else -> wrapWithEquality(flow, identityFunction, equalsFunction)
    }

fun wrapWithEquality(
    flow: Flow,
    transform: (Any?) -> Any?,
    equality: (Any?, Any?) -> Boolean
): Flow =
    when {
        // === compares function references, so reuse happens only with the same function
        // instances, such as the shared identityFunction and equalsFunction.
        flow is EqualityFlow && (flow.transform === transform && flow.equality === equality) -> flow
        else -> EqualityFlow(flow, transform, equality)
    }
