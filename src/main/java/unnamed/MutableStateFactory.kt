/*
 * Gives FlowUtils a second name; both names refer to one type.
 */
package unnamed

typealias MutableStateFactory = FlowUtils
