/*
 * An empty interface with no methods. It serves only as a type that classes can declare.
 */
package unnamed;

public interface WindowCounter {
}
