/*
 * Marker interface with no members, usable only as a type for request tags.
 */
package unnamed;

public interface RequestTag {
}
