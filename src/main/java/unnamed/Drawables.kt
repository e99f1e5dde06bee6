/*
 * Gives DrawableRes a second name; both refer to the same object.
 */
package unnamed

typealias Drawables = DrawableRes
