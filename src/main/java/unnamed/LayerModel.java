/*
 * The contract for layers that render themselves as prefixed text.
 */
package unnamed;

public interface LayerModel {
    /**
     * This layer's description, each line starting with the given prefix.
     */
    String describe(String prefix);
}
