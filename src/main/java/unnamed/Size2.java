/*
 * Declares an empty interface with no members or default methods.
 */
package unnamed;

public interface Size2 {
}
