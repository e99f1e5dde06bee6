/*
 * Holds enter, exit and optional size-transform functions for a target.
 */
package unnamed

class TransitionSpec(
    val target: Any,
    override val enter: Function3<*, *, *, *>,
    override val exit: Function3<*, *, *, *>,
    val sizeTransform: Function3<*, *, *, *>? = null,
): AnimationTransition
