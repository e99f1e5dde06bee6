/*
 * Copies R.id.alphaInAnimation into a mutable static field at class initialization.
 */
package unnamed;

public abstract class ViewIds3 {
   public static int viewId = R.id.alphaInAnimation;
}
