/*
 * Marker interface with no members, usable only as a type for request events.
 */
package unnamed;

public interface RequestEvent {
}
