/*
 * Holds one shared zero-length Element array for callers that need an empty one.
 */
package unnamed;

public abstract class EmptyArrays {
   public static final Element[] EMPTY = new Element[0];
}
