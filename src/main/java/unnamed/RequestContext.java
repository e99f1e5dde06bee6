/*
 * Marker interface with no members, usable only as a type for request contexts.
 */
package unnamed;

public interface RequestContext {
}
