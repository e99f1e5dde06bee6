/*
 * Request modes; DEFAULT is the only value and the mode a new builder starts with.
 */
package unnamed;

public enum RequestMode {
    DEFAULT
}
