/*
 * Gives this code's image transformations one interface type that is also a Coil Transformation.
 */
package unnamed;

import coil.transform.Transformation;

public interface BitmapTransform extends Transformation {
}
