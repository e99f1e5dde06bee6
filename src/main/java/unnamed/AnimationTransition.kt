/*
 * Holds an enter and an exit function, each taking three arguments.
 */
package unnamed

interface AnimationTransition {
    val enter: Function3<*, *, *, *>
    val exit: Function3<*, *, *, *>
}
