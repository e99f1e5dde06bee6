/*
 * Gives ActivityHost a second name; both names denote one type.
 */
package unnamed

typealias UiState = ActivityHost
