/*
 * Lets callers ask a layer whether a given name identifies it.
 */
package unnamed;

public interface NamedLayer {
    boolean matchesName(String name);
}
