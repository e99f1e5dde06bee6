package unnamed;

/**
 * Marker interface with no members, usable only as a type for routes.
 */
public interface Route {
}
