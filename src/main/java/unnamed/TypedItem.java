/*
 * Interface with no methods, carrying only a nested two-value enum.
 */
package unnamed;

public interface TypedItem {
    enum Type {
        TYPE_A,
        TYPE_B
    }
}
