/*
 * Declares an interface with no members, so it adds no methods to implementers.
 */
package unnamed;

public interface Collector {
}
