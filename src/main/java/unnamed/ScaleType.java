/*
 * Picks the ScaleMath.computeScale mode: FILL covers the destination, FIT fits inside it.
 */
package unnamed;

public enum ScaleType {
    FILL,
    FIT
}
