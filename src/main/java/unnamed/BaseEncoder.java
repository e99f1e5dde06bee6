/*
 * A marker interface with no members; implementing it adds no behaviour.
 */
package unnamed;

public interface BaseEncoder {
}
