/*
 * Wraps an integer pixel count in Coil's Dimension.Pixels through one static factory.
 */
package unnamed;

import coil.size.Dimension;

public abstract class DimensionBuilders {
    public static final Dimension.Pixels newBuilder(int n) {
        return new Dimension.Pixels(n);
    }
}
